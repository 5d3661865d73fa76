/*
 * Lists the products of an order for review, read only: the list is given to the constructor, and
 * each row shows the image, name, struck-through cost price, selling price and quantity. Rows have
 * no click handling, and ViewHolder gets its views through ButterKnife when it is built.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.orderReview.ProductdetailReview;

import java.util.ArrayList;
import java.util.List;

public class ProductListOrderReviewAdapter extends RecyclerView.Adapter<ProductListOrderReviewAdapter.ViewHolder> {

    private Context context;

    /**
     * The empty list is replaced by the constructor's argument, which may be null; in that case
     * getItemCount gives zero.
     */
    private List<ProductdetailReview> productdetailList = new ArrayList<>();

    public ProductListOrderReviewAdapter(Context context, List<ProductdetailReview> productdetailList) {
        this.context = context;
        this.productdetailList = productdetailList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_review_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductdetailReview model = productdetailList.get(position);
        Glide.with(context).load(model.getImageurl()).into(holder.reviewOrderImage);
        holder.reviewOrderName.setText(model.getProductname());
        // Prices are shown as received with a space after the sign, so "45.50" gives "₹ 45.50",
        // unlike the cart rows, which cut the price at the dot.
        holder.originalOrderPrice.setText("₹ " + model.getCostprice());
        strikeThroughText(holder.originalOrderPrice);
        holder.discountedOrderPrice.setText("₹ " + model.getSellingprice());
        holder.reviewOrderQty.setText("Quantity : " + model.getQty());
    }

    private void strikeThroughText(TextView priceSale) {
        // OR-ing adds the strike flag and keeps the paint's other flags; repeating it on a
        // recycled view changes nothing.
        priceSale.setPaintFlags(priceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        return productdetailList != null ? productdetailList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reviewOrderImage)
        ImageView reviewOrderImage;
        @BindView(R.id.reviewOrderName)
        TextView reviewOrderName;
        @BindView(R.id.originalOrderPrice)
        TextView originalOrderPrice;
        @BindView(R.id.discountedOrderPrice)
        TextView discountedOrderPrice;
        @BindView(R.id.reviewOrderQty)
        TextView reviewOrderQty;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields before onBindViewHolder can read them.
            ButterKnife.bind(this,view);
        }
    }
}
