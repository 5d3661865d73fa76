/*
 * Builds the home screen's product strips. The outer list is vertical, and each row has a header
 * plus its own horizontal RecyclerView of products. Every bind creates a new
 * ProductListBestSellingAdapter, fills it with the strip's product details and routes its clicks.
 * An item click opens ProductDetailActivity with the product id under AppConstants.PID_ID. A value
 * change is passed up as VALUE_CHANGED with null data. The "see all" button is hidden on every
 * bind, but bind still gives it a handler that reports VALUE_CHANGED with the strip model.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Productdetail;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Stripprodetail;
import com.velnolia.gogiagroceryking.view.activity.ProductDetailActivity;

import java.util.List;

public class HomeCatListItemAdapter extends RecyclerView.Adapter<HomeCatListItemAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private SmallItemClickListener listener;
    List<Stripprodetail> stripList;
    public static final int ITEM_CLICK=100;
    /**
     * Sent upward for two reasons: when the inner adapter reports VALUE_CHANGED, and from the
     * see-all handler.
     */
    public static final int VALUE_CHANGED=101;

    public HomeCatListItemAdapter(Context context, SmallItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    public void setServices(List<Stripprodetail> mData) {
        this.stripList = mData;
        notifyDataSetChanged();
    }

    //inteface for handling onclicks
    public interface SmallItemClickListener {
        void onItemClick(Object data, int clickType);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_product_cat_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // This only runs after setServices has supplied a list, because getItemCount is zero
        // before that.
        Stripprodetail model = stripList.get(position);
        holder.tv_item_header.setText(model.getStripname());
        // Hiding the button on every bind means a recycled row never shows it.
        holder.tv_btn_see_all.setVisibility(View.GONE);
        int orientation = LinearLayoutManager.HORIZONTAL;
        // The final false keeps the item order left to right rather than reversed. Each bind gets
        // a new manager for its inner list.
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(context, orientation , false);
        holder.productList.setLayoutManager(mLayoutManager);
        // The inner list is made non-focusable so it does not take focus away from the outer list.
        holder.productList.setFocusable(false);
        // A new inner adapter and layout manager on each bind rebuild the strip from scratch. A
        // recycled holder keeps nothing from its previous strip.
        ProductListBestSellingAdapter mAdapter=new ProductListBestSellingAdapter(context, new ProductListBestSellingAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Productdetail productModel, int clickType, int value, String pid) {
                // The two checks are separate ifs, so a click type that matches neither is
                // ignored.
                if(clickType==ProductListBestSellingAdapter.ITEM_CLICK){
                    Intent intent=new Intent(context, ProductDetailActivity.class);
                    intent.putExtra(AppConstants.PID_ID,pid);
                    context.startActivity(intent);
                }
                if(clickType==ProductListBestSellingAdapter.VALUE_CHANGED){
                    // The data sent up is null, so the parent learns that a value changed but not
                    // in which product.
                    listener.onItemClick(null,VALUE_CHANGED);
                }
            }
        });
        // Filling the adapter before setAdapter means the first layout already has this strip's
        // products.
        mAdapter.setDataList(model.getProductdetails());
        holder.productList.setAdapter(mAdapter);
        holder.bind(model,listener);
    }


    @Override
    public int getItemCount() {
        return stripList != null ? stripList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout constraint_bg;
        private ImageView iv_image,iv_offers;
        private TextView tv_item_header,tv_btn_see_all;
        private RecyclerView productList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_header=itemView.findViewById(R.id.tv_item_header);
            tv_btn_see_all=itemView.findViewById(R.id.tv_btn_see_all);
            productList=itemView.findViewById(R.id.rv_selling_list);
        }

        public void bind(Object data, SmallItemClickListener listener){
            tv_btn_see_all.setOnClickListener(view -> {
                listener.onItemClick(data,VALUE_CHANGED);
            });
        }
    }
}
