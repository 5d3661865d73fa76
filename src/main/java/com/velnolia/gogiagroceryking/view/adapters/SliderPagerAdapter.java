/*
 * Supplies banner pages to a ViewPager: setData gives the list, and instantiateItem inflates a
 * fresh page for a position, adds it to the container and returns the page view itself as the key.
 * Because of that, isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Banner;

import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {
    private Context mContext;
    List<Banner> imageUrls;

    public SliderPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setData(List<Banner> imageUrls) {
        this.imageUrls = imageUrls;
        // Notifying makes the pager ask getCount again and rebuild its pages.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_slider, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        CardView  card_bg = view.findViewById(R.id.card_bg);
       
        String imageurl = imageUrls.get(position).getImageurl();
        // A null URL leaves the image as the layout defines it.
        if (imageurl != null)
            Glide.with(mContext).load(imageurl).into(imageView);

        card_bg.setOnClickListener(view1 -> {

        });

        // The pager shows only views that are added to the container here.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // No pages until setData is called.
        return imageUrls != null ? imageUrls.size() : 0;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
