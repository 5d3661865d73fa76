/*
 * Feeds a pager slider with product images taken from a list of URLs. setData replaces the list
 * and notifies the pager. instantiateItem inflates a page, starts a Glide load, attaches the page
 * to the container and returns the view itself as the page key. destroyItem removes that same
 * view, and isViewFromObject compares by identity, which works because the key and the view are
 * one object.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;

import java.util.List;

public class ProductImagesSliderPagerAdapter extends PagerAdapter
{
    List<String> imageUrls;
    private Context mContext;

    public ProductImagesSliderPagerAdapter(Context mContext)
    {
        this.mContext = mContext;
    }

    public void setData(List<String> imageUrls)
    {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // The inflater is fetched from the stored Context for each page. Inflating with
        // attachToRoot false and then calling addView attaches the page exactly once.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.product_images_image_layout, container, false);

        ImageView productImg = view.findViewById(R.id.iv_product_image);
        // The pager only asks for positions below getCount, so the index is in range for the
        // current list.
        String imageUrl = imageUrls.get(position);

        if (imageUrl != null)
            Glide.with(mContext).load(imageUrl).into(productImg);

        container.addView(view);
        return view;
    }

    @Override
    public int getCount()
    {
        // imageUrls is null before setData is called, which gives zero pages.
        if (imageUrls != null)
            return imageUrls.size();
        return 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // The cast holds because instantiateItem returns the inflated View as the page key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        return (view == object);
    }
}
