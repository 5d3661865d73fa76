/*
 * Renders rows of a highlights list whose indicator arrow flips when a row is tapped. setServices
 * stores a list and requests a full rebind. The row count comes only from getItemCount, and
 * binding reads nothing from the list, so each row shows the layout's own content. Each row's
 * expanded state exists only as the indicator's rotation on the view itself.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.R;

import java.util.List;

public class ProductHighLightsAdapter extends RecyclerView.Adapter<ProductHighLightsAdapter.MyViewHolder>
{
    List<Object> offerModelsList;
    private LayoutInflater inflater;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView iv_indicator;
        private TextView tv_header;
        private TextView tv_details;
        private RelativeLayout rl_bg;

        public MyViewHolder(@NonNull View view)
        {
            super(view);
            iv_indicator = view.findViewById(R.id.iv_indicator);
            tv_header = view.findViewById(R.id.tv_header);
            // tv_details is looked up with the tv_title id from product_highlights_item.
            tv_details = view.findViewById(R.id.tv_title);
            rl_bg = view.findViewById(R.id.rl_bg);
        }
    }

    public ProductHighLightsAdapter(Context context)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setServices(List<Object> offerModelsList)
    {
        this.offerModelsList = offerModelsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.product_highlights_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Rebinding replaces the click listener but not the rotation, so a recycled view keeps the
     * orientation last set on it.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // Toggles the expand indicator between its two orientations
        holder.rl_bg.setOnClickListener(view -> {
            // Any angle other than exactly -90 becomes -90, including the 0 of a freshly inflated
            // view. Taps then alternate, for example 0 → -90 → 90 → -90.
            if (holder.iv_indicator.getRotation() == -90f)
                holder.iv_indicator.setRotation(90f);
            else
                holder.iv_indicator.setRotation(-90f);
        });
    }

    @Override
    public int getItemCount() {
        // The row count is a constant six, independent of any list passed to setServices.
        return 6;
    }
}
