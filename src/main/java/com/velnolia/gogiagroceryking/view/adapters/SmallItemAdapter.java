/*
 * Shows top categories as small cards and reports taps. setDataList supplies the list, and
 * onBindViewHolder fills the image, name and description for each row. The holder's bind then sets
 * a click on the card that passes the row's category, with ITEM_CLICK, to the
 * SmallItemClickListener given to the constructor.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.category_response.Topcategory;

import java.util.List;

public class SmallItemAdapter extends RecyclerView.Adapter<SmallItemAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private SmallItemClickListener listener;
     /**
      * Null until setDataList runs; until then getItemCount reports zero rows.
      */
     List<Topcategory> topcategoryList;
    /**
     * The only flag this adapter sends to the listener.
     */
    public final static int ITEM_CLICK = 100;

    public SmallItemAdapter(Context context, SmallItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }
    public void setDataList(List<Topcategory> topcategoryList){
        // Keeps the caller's list itself and redraws every row.
        this.topcategoryList=topcategoryList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grocery, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Topcategory topcategory = topcategoryList.get(position);

        // A null image URL skips loading and clears the image a recycled view showed.
        if (topcategory.getImageurl() != null)
            Glide.with(context).load(topcategory.getImageurl()).into(holder.iv_cat_image);
        else
            Glide.with(context).clear(holder.iv_cat_image);
        // Name and description are set on every bind, so a recycled card never keeps the previous
        // category's text.
        holder.tv_cat_title.setText(topcategory.getCategoryname());
        holder.tv_cat_off_message.setText(topcategory.getCategorydesc());

        // Binding again replaces the recycled card's click, so the card reports this row's
        // category.
        holder.bind(topcategory, this.listener);

    }

    @Override
    public int getItemCount() {
        return topcategoryList != null ? topcategoryList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_offers;
        private TextView tv_cat_title;
        private TextView tv_cat_off_message;
        private ConstraintLayout constraint_bg;
        private RelativeLayout rl_card_bg;
        private ImageView iv_cat_image;



        /**
         * Finds the card, both texts and the image once per holder; these are the views that bind
         * and onBindViewHolder use.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_card_bg = itemView.findViewById(R.id.rl_card_bg);
            tv_cat_title = itemView.findViewById(R.id.tv_cat_title);
            tv_cat_off_message = itemView.findViewById(R.id.tv_cat_off_message);
            iv_cat_image = itemView.findViewById(R.id.iv_cat_image);


        }

        public void bind(Topcategory topcategory, SmallItemClickListener listener) {
              // The lambda captures the category object, not its position, so a tap reports the
              // item that was bound when the click was set.
              rl_card_bg.setOnClickListener(view ->{
                  listener.onItemClick(topcategory, ITEM_CLICK);
              });
        }
    }

    /**
     * Receives the tapped category and the flag, which is ITEM_CLICK from this adapter.
     */
    public interface SmallItemClickListener {
        void onItemClick(Topcategory topcategory, int flag);
    }
}
