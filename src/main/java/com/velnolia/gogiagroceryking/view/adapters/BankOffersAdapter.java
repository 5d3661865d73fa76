/*
 * Fills a RecyclerView with offer cards. Tapping any card reports CLICK_ITEM with null data to
 * BankItemClickListener. The number of cards comes from the items field, which starts at five and
 * changes through setItems. The list stored by setServices does not affect the count. Each bind
 * first gives the card an empty click handler, then bind replaces it with the reporting one.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnolia.gogiagroceryking.R;

import java.util.List;

public class BankOffersAdapter extends RecyclerView.Adapter<BankOffersAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private BankItemClickListener listener;
    List<Object> offerModelsList;
    /**
     * This is the number of cards shown. setItems(3) shows three cards and setItems(0) shows none,
     * and each change rebinds the whole list.
     */
    private int items=5;
    public static final int CLICK_ITEM=100;

    public BankOffersAdapter(Context context, BankItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    public void setServices(List<Object> mData) {
        this.offerModelsList = mData;
        notifyDataSetChanged();
    }

    public void setItems(int count){
        this.items=count;
        notifyDataSetChanged();
    }

    //inteface for handling onclicks
    public interface BankItemClickListener {
        void onItemClick(Object data, int clickType);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.offers_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A view keeps only one click listener, so bind on the next line replaces this empty
        // handler.
        holder.rl_card_bg.setOnClickListener(view -> {
        });
        holder.bind(null,listener);
    }


    @Override
    public int getItemCount() {

      return items;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout constraint_bg;
        private ImageView iv_offers;
        private ImageView iv_detail;
        private CardView rl_card_bg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_card_bg=itemView.findViewById(R.id.card_bg);
        }

        public void bind(Object data, BankItemClickListener listener){
            rl_card_bg.setOnClickListener(view ->{
                // The data is null, so the listener learns that some card was tapped but not which
                // one.
                listener.onItemClick(null, CLICK_ITEM);
            });

        }
    }
}
