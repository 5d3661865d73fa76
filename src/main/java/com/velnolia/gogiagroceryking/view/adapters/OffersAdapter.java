/*
 * Shows a list of banner images in a RecyclerView. setDataImages stores the list and triggers a
 * full rebind, and getItemCount reports its size, which is zero until a list is set.
 * onCreateViewHolder inflates one card per row, and onBindViewHolder loads that row's banner image
 * URL into the card with Glide. The Context passed to the constructor is used both for inflating
 * and as the scope of Glide requests.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Banner;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.MyViewHolder>
{
    /**
     * Holds the caller's list by reference. Assigning it directly instead of through setDataImages
     * skips the rebind notification.
     */
    List<Banner> offerModelsList;
    private LayoutInflater inflater;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView iv_offers;
        private CardView cardBg;

        public MyViewHolder(@NonNull View view)
        {
            super(view);
            iv_offers = view.findViewById(R.id.iv_offer_image);
            cardBg = view.findViewById(R.id.card_bg);
        }
    }

    public OffersAdapter(Context context)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setDataImages(List<Banner> offerModelsList)
    {
        this.offerModelsList = offerModelsList;
        // Rebinds every row because no per-item change ranges are known. Without this call the
        // RecyclerView keeps showing the old items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing parent with attachToRoot false resolves the card's layout params against the
        // RecyclerView, which attaches the view itself later.
        View view = inflater.inflate(R.layout.offer_image_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        Banner offerImage = offerModelsList.get(position);

        // A null URL leaves the ImageView untouched, so a recycled holder still displays the image
        // from its previous binding.
        if (offerImage.getImageurl() != null)
            Glide.with(context).load(offerImage.getImageurl()).into(holder.iv_offers);

        holder.cardBg.setOnClickListener(view -> {

        });
    }

    @Override
    public int getItemCount() {
        // The list is null until setDataImages is first called, so the list shows nothing instead
        // of throwing.
        if (offerModelsList != null)
            return offerModelsList.size();
        return 0;
    }
}
