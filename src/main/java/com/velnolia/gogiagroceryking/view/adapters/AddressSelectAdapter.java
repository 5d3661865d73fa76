/*
 * Shows a list of address rows where only one row can be chosen. A chosen row shows a check icon
 * and every other row shows an empty shape. The chosen position is kept in seletedItem. A tap
 * stores the new position and rebinds every row, which moves the check. The row count is fixed at
 * two, whatever list setServices receives. The listener is passed to each holder, but nothing in
 * this file calls it.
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

import com.velnolia.gogiagroceryking.R;

import java.util.List;

public class AddressSelectAdapter  extends RecyclerView.Adapter<AddressSelectAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private SmallItemClickListener listener;
    List<Object> offerModelsList;
    /**
     * The value -1 matches no real position, so every row is unchecked until the first tap.
     */
    private int seletedItem=-1;

    public AddressSelectAdapter(Context context, SmallItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    public void setServices(List<Object> mData) {
        this.offerModelsList = mData;
        notifyDataSetChanged();
    }

    //inteface for handling onclicks
    public interface SmallItemClickListener {
        void onItemClick(Object data, int clickType);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.address_select_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Both branches set a drawable because holders are recycled. Without the else branch, a
        // reused row could keep an old check.
        if(seletedItem==position){
            holder.iv_select_time_image.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
        }else{
            holder.iv_select_time_image.setImageDrawable(context.getResources().getDrawable(R.drawable.over_shape));
        }
        holder.ll_bg.setOnClickListener(view -> {
            // Tapping the row that is already chosen does nothing. Otherwise all rows rebind:
            // going from 0 to 1 clears the check on row 0 and draws it on row 1. The captured
            // position is the one in effect when the row was bound.
            if(seletedItem!=position){
                seletedItem=position;
                notifyDataSetChanged();
            }
        });
        holder.bind(null, listener);
    }


    @Override
    public int getItemCount() {
        return 2;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout constraint_bg;
        private RelativeLayout ll_bg;
        private ImageView iv_select_time_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_bg=itemView.findViewById(R.id.rl_item_bg);
            iv_select_time_image=itemView.findViewById(R.id.iv_select_time);
        }

        public void bind(Object data, SmallItemClickListener listener){

        }
    }
}
