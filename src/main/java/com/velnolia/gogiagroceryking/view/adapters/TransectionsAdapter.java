/*
 * Lists wallet transactions, one row per Walletdetail, showing order number, credit, debit, date
 * and type. setServices replaces the list and redraws all rows. Until it is called, or when it is
 * given null, the adapter reports zero rows. Each row shows both credit and debit, with credit in
 * green and debit in black, and amounts prefixed by the rupee sign.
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
import com.velnolia.gogiagroceryking.model.api_models.wallet.Walletdetail;

import java.util.List;

public class TransectionsAdapter extends RecyclerView.Adapter<TransectionsAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private SmallItemClickListener listener;

    private int seletedItem = -1;

    List<Walletdetail> walletdetailList;

    /**
     * The context is kept for inflating rows and for reading colour resources while binding.
     */
    public TransectionsAdapter(Context contex, SmallItemClickListener listener) {
        this.inflater = LayoutInflater.from(contex);
        this.context = contex;
        this.listener = listener;
    }

    public void setServices(List<Walletdetail> walletdetailList) {
        this.walletdetailList = walletdetailList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.transection_item_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        final Walletdetail model = walletdetailList.get(position);
        // Values are joined by string concatenation, so a getter that returns null shows as the
        // text "null", for example "Order no : null".
        myViewHolder.tv_order.setText("Order no : " + model.getOrder());
        myViewHolder.tvbalanceRemained.setText("Credit : \u20b9 " + model.getCredit());
        myViewHolder.tvbalanceDeducted.setText("Debit : \u20b9 " + model.getDebit());
        myViewHolder.tv_dated.setText(model.getAdddate());
        myViewHolder.tv_paid_for.setText(model.getType());
        // Colours are set on every bind, so a recycled row always shows credit in green and debit
        // in black.
        myViewHolder.tvbalanceRemained.setTextColor(context.getResources().getColor(R.color.green));
        myViewHolder.tvbalanceDeducted.setTextColor(context.getResources().getColor(R.color.black));

        myViewHolder.bind(null, listener);

    }


    @Override
    public int getItemCount() {
        return walletdetailList != null ? walletdetailList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_bg;
        private TextView tv_dated;
        private TextView tv_order;
        private ConstraintLayout constraint_bg;
        private ImageView iv_left_icon;
        private TextView tvbalanceRemained, tvbalanceDeducted, tv_paid_for;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_bg = itemView.findViewById(R.id.ll_item_bg);
            tv_dated = itemView.findViewById(R.id.tv_dated);
            tv_paid_for = itemView.findViewById(R.id.tv_paid_for);
            tvbalanceDeducted = itemView.findViewById(R.id.tv_balance_deducted);
            tvbalanceRemained = itemView.findViewById(R.id.tv_balance_remained);
            tv_order = itemView.findViewById(R.id.tv_order);
        }

        public void bind(Walletdetail model, SmallItemClickListener listener) {
        }


    }

    /**
     * Callback type for row clicks, carrying the wallet entry and its index.
     */
    public interface SmallItemClickListener {
        void onItemClick(Walletdetail walletdetail, int index);
    }
}
