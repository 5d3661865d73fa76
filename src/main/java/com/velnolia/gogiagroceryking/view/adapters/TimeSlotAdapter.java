/*
 * Lists delivery time slots and lets the user pick one, showing full slots in red and disabling
 * them. seletedItem holds the chosen row index. A tap on another row updates it, reports the index
 * to the SmallItemClickListener, and redraws every row so only the chosen one shows the check
 * icon. It then pushes that slot's ship id into the hosting OrderReviewActivity, so clicks need
 * the adapter's context to be an OrderReviewActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.orderReview.Shippingtype;
import com.velnolia.gogiagroceryking.view.activity.new_design.OrderReviewActivity;

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private SmallItemClickListener listener;


    /**
     * Click type sent to the listener when a slot is chosen.
     */
    public static final int SLOT_SELECTED=100;
    /**
     * Index of the chosen slot, or -1 while no slot has been chosen.
     */
    private int seletedItem = -1;

    List<Shippingtype> shippingtypeList;

    public TimeSlotAdapter(Context contex, SmallItemClickListener listener) {
        this.inflater = LayoutInflater.from(contex);
        this.context = contex;
        this.listener = listener;
    }


    public void setServices(List<Shippingtype> shippingtypeList) {
        this.shippingtypeList = shippingtypeList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.time_slot_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        final Shippingtype model = shippingtypeList.get(position);
        // Shipcheck "0" marks a full slot: its label gets " (Slot Full)" and its row is disabled,
        // and a disabled view does not deliver clicks. Any value other than "0" or "1" leaves the
        // text, colour and enabled state as the recycled row last had them.
        if (model.getShipcheck().equals("0")){
            myViewHolder.tv_slot_name.setText(model.getShiptype() + " (Slot Full)");
            myViewHolder.tv_slot_name.setTextColor(context.getResources().getColor(R.color.red));
            myViewHolder.ll_bg.setEnabled(false);
        }else if (model.getShipcheck().equals("1")){
            myViewHolder.tv_slot_name.setText(model.getShiptype());
            myViewHolder.tv_slot_name.setTextColor(context.getResources().getColor(R.color.black));
            myViewHolder.ll_bg.setEnabled(true);
        }

        // Both branches set an icon because rows are recycled; without the else branch a row that
        // once showed the check would keep it.
        if (seletedItem == position) {
            myViewHolder.iv_select_time_image.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));

        } else {
            myViewHolder.iv_select_time_image.setImageDrawable(context.getResources().getDrawable(R.drawable.over_shape));

        }

        myViewHolder.ll_bg.setOnClickListener(view -> {

            // Tapping the slot already chosen does nothing. The index is sent as text, so choosing
            // row 3 sends "3". The casts below throw ClassCastException if the context is not an
            // OrderReviewActivity.
            if (seletedItem != position) {
                // check previous selection
                seletedItem = position;
                listener.onItemClick(null, SLOT_SELECTED, seletedItem + "");
                notifyDataSetChanged();
                ((OrderReviewActivity)context).slotText.setText(model.getShipid());
                ((OrderReviewActivity)context).showOrderShippingCharges(model.getShipid());


            }

        });
        myViewHolder.bind(model, listener);

    }


    @Override
    public int getItemCount() {
        return shippingtypeList != null ? shippingtypeList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_bg;
        private ImageView iv_select_time_image;
        private TextView tv_slot_name;
        private ConstraintLayout constraint_bg;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_bg = itemView.findViewById(R.id.ll_item_bg);
            tv_slot_name = itemView.findViewById(R.id.tv_slot_name);
            iv_select_time_image = itemView.findViewById(R.id.iv_select_time);
        }

        public void bind(final Shippingtype model, SmallItemClickListener listener) {
        }


    }

    public interface SmallItemClickListener {
        void onItemClick(Shippingtype tiemSlotModel, int clickType, String index);
    }
}
