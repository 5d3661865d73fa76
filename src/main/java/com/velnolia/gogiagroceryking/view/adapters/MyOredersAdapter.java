/*
 * Lists the user's past orders in a RecyclerView. Each card shows the total, the order date, a
 * text block and a four-step progress row. The text block holds the delivery charge, order id,
 * status and item count. onBindViewHolder turns the status text into a stage from 0 to 4 and
 * passes it to setStatus, which checks that many stage icons. ButterKnife finds the four stage
 * icons, and findViewById finds the other views. Tapping a card reports that card's OrderDetail
 * with CANCELORDER to SmallItemClickListener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.orderHist.OrderDetail;

import java.util.List;

public class MyOredersAdapter extends RecyclerView.Adapter<MyOredersAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private SmallItemClickListener listener;
    List<OrderDetail> orderList;
    /**
     * This is the only click type the adapter sends, and every card tap reports it.
     */
    public static final int CANCELORDER=1007;

    public MyOredersAdapter(Context context, SmallItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    public void setServices(List<OrderDetail> mData) {
        this.orderList = mData;
        notifyDataSetChanged();
    }

    //inteface for handling onclicks
    public interface SmallItemClickListener {
        void onItemClick(OrderDetail model,int clickType);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.myorder_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // orderList is only read when it is non-null, because getItemCount is zero while it is
        // null.
        OrderDetail model = orderList.get(position);
        // Concatenation prints a missing total as "null" after the rupee sign.
        holder.tvTotalPayble.setText("₹ "+model.getOrdertotal());
        holder.tvOrderdOn.setText("Placed On, "+model.getOrderdate());
        // One TextView holds four lines separated by \n. For example, shipping 40, order id 12,
        // status "Order Packed" and quantity 3 give four lines, ending with "Total Items : 3".
        holder.tvOrderId.setText("Delivery Charges : "+model.getShippingcost()+
                "\nOrder ID : "+model.getOrderid()+"\nStatus : "+model.getOrderstatus()+
                "\nTotal Items : "+model.getQuantity());
        //setStatus
        if(model.getOrderstatus().equals("Order Placed")){
            // Matching is exact and case-sensitive, and equals is called on the status, so it must
            // not be null. "Order Placed" checks only the first icon.
            holder.setStatus(context,1);
        }else if(model.getOrderstatus().equals("Order Packed")){
            // "Order Packed" becomes stage 2, so the placed and packed icons are checked.
            holder.setStatus(context,2);
        }else if(model.getOrderstatus().equals("Order on the way")){
            holder.setStatus(context,3);
        }else if(model.getOrderstatus().equals("Order Delivered")){
            holder.setStatus(context,4);
        }else{
            // Any other text, including a different casing, shows all four stages unchecked.
            holder.setStatus(context,0);
        }
        // bind captures this model, so a tap reports the order currently shown. This replaces the
        // handler left from the holder's previous order.
        holder.bind(model,listener);
    }


    @Override
    public int getItemCount() {
        return orderList != null ? orderList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout constraint_bg;
        @BindView(R.id.iv_1)
        ImageView ivPlaced;
        @BindView(R.id.iv_2)
        ImageView ivPacked;
        @BindView(R.id.iv_3)
        ImageView ivOnTheWay;
        @BindView(R.id.iv_4)
        ImageView ivDelivered;
        private ImageView iv_offers;
        private ImageView iv_detail;
        private CardView rl_card_bg;
        private TextView tvOrderdOn,tvScheduledFor,tvOrderId,tvTotalPayble;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView stage fields. It must run before
            // setStatus, which writes to all four of them.
            ButterKnife.bind(this,itemView);
            rl_card_bg=itemView.findViewById(R.id.card_yes);
            tvOrderdOn=itemView.findViewById(R.id.tv_placed_on);
            tvScheduledFor=itemView.findViewById(R.id.tv_scheduled_for_date);
            tvOrderId=itemView.findViewById(R.id.text_info);
            tvTotalPayble=itemView.findViewById(R.id.tv_total_chargis);
        }

        public void bind(OrderDetail eachModel, SmallItemClickListener listener){
            rl_card_bg.setOnClickListener(view -> {
                // The card reports the whole OrderDetail, so the listener can act on that specific
                // order.
                listener.onItemClick(eachModel,CANCELORDER);
            });
        }

        /**
         * Clears the four stages, then checks the first status ones (none for 0), so a recycled
         * holder keeps no checks from a further-along order.
         */
        void setStatus(Context context,int status){
            ivPlaced.setImageDrawable(context.getResources().getDrawable(R.drawable.over_shape));
            ivPacked.setImageDrawable(context.getResources().getDrawable(R.drawable.over_shape));
            ivOnTheWay.setImageDrawable(context.getResources().getDrawable(R.drawable.over_shape));
            ivDelivered.setImageDrawable(context.getResources().getDrawable(R.drawable.over_shape));
            // Only one of these ifs can match because status holds a single value. Each one checks
            // that stage and every stage before it.
            if(status==1){
                ivPlaced.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
            }
            if(status==2){
                ivPlaced.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
                ivPacked.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
            }
            // For example, status 3 checks placed, packed and on-the-way, and leaves delivered as
            // the empty shape from the reset above.
            if(status==3){
                ivPlaced.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
                ivPacked.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
                ivOnTheWay.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
            }
            if(status==4){
                ivPlaced.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
                ivPacked.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
                ivOnTheWay.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
                ivDelivered.setImageDrawable(context.getResources().getDrawable(R.drawable.check_icon));
            }

        }
    }
}
