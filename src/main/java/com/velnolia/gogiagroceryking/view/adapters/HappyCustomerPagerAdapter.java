/*
 * Pages through customer testimonials in a ViewPager, one page per Testimonial. Each page shows
 * the image, the description, and a "client name, city" line. The list is fixed when the adapter
 * is built. Pages are inflated on demand, added to the container and returned as their own key.
 * That is why isViewFromObject is an identity check and destroyItem removes the same view.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Testimonial;

import java.util.List;

public class HappyCustomerPagerAdapter extends PagerAdapter {

    private Context mContext;
    List<Testimonial> testimonialList;

    public HappyCustomerPagerAdapter(Context mContext, List<Testimonial> testimonials) {
        this.mContext = mContext;
        this.testimonialList=testimonials;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.happy_customer_layout, collection, false);
        // Position is always below getCount, so a null list is never read here because the count
        // is then zero.
        Testimonial item=testimonialList.get(position);
        ImageView iv_group=layout.findViewById(R.id.iv_groupimage);
        TextView money=layout.findViewById(R.id.tv_testi_money);
        TextView fromText=layout.findViewById(R.id.tv_customer_from);
        // With a null URL no Glide request is made and the layout's own image stays.
        if(item.getImageurl()!=null){
            Glide.with(mContext).load(testimonialList.get(position).getImageurl()).into(iv_group);
        }
        money.setText(item.getDescription());
        // String concatenation prints a missing name or city as "null", for example "null, city".
        fromText.setText(item.getClientName()+", "+item.getCity());
        // The page has to be added to the container before it is returned. Otherwise the ViewPager
        // would have a key with no visible view.
        collection.addView(layout);
        return layout;
    }

    @Override
    public int getCount() {
        if(testimonialList!=null){
            return testimonialList.size();
        }else{
            return 0;
        }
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
