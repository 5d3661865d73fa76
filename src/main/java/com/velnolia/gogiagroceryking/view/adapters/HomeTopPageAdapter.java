/*
 * Shows home-screen banner images in a ViewPager, one page per Banner. The list arrives through
 * setData, which tells the pager to refresh. Until then getCount is zero and no page is built.
 * Each page inflates the banner layout and loads its image with Glide, showing a logo placeholder
 * while it loads. The view itself is returned as the page key, matched by identity in
 * isViewFromObject and removed in destroyItem.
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
import com.bumptech.glide.request.RequestOptions;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Banner;

import java.util.List;

public class HomeTopPageAdapter extends PagerAdapter {

   private Context mContext;
   List<Banner> imageUrls;

    public HomeTopPageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<Banner> list){
        this.imageUrls=list;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.home_banner_item, collection, false);
        // instantiateItem is only called for positions below getCount, so imageUrls is set here.
        String imgUrl=imageUrls.get(position).getImageurl();
        ImageView iv_offer=layout.findViewById(R.id.iv_offer);
        if(imgUrl!=null){
            // The placeholder is set as a default request option on this Glide request manager.
            // With a null URL no request is made and the layout's own image is left in place.
            RequestOptions requestOptions=new RequestOptions();
            requestOptions.placeholder(R.drawable.logo2);
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(imgUrl).into(iv_offer);
        }
        // The view is added to the container before it is returned, matching the removal in
        // destroyItem.
        collection.addView(layout);
        return layout;
    }

    @Override
    public int getCount() {
       if(imageUrls!=null){
           return imageUrls.size();
       }
       return 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
