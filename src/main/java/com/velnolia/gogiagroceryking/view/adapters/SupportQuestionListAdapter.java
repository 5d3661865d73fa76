/*
 * Shows support questions as a tappable list and opens a detail screen for the one tapped. setData
 * swaps in the list and redraws every row. Each bound row shows its question text. A tap starts
 * SupportDetailActivity, carrying the question under "q" and its id under "id". Until setData is
 * called the list is null and the adapter reports zero rows.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.SupportModel;
import com.velnolia.gogiagroceryking.view.activity.SupportDetailActivity;

import java.util.List;

public class SupportQuestionListAdapter extends RecyclerView.Adapter<SupportQuestionListAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<SupportModel> models;

    /**
     * The context is kept both for inflating rows and for starting the detail activity when a row
     * is tapped.
     */
    public SupportQuestionListAdapter(Context context) {
        inflater= LayoutInflater.from(context);
        this.context=context;
    }
    /**
     * Passing null empties the list, because getItemCount then returns 0 instead of reading the
     * list.
     */
    public void setData(List<SupportModel> models){
        this.models=models;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view=inflater.inflate(R.layout.question_item_row,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        // The item is captured here so the click lambda sends the question and id of the item
        // bound to this row at bind time.
        final SupportModel model= models.get(position);
        myViewHolder.tv_View_Quotation.setText(model.getQuestion());
        // The rl_bg layout is the tap target; each rebind of a recycled row replaces its previous
        // listener.
        myViewHolder.rl_bg.setOnClickListener(view -> {
            Intent intent=new Intent(context, SupportDetailActivity.class);
            intent.putExtra("q",model.getQuestion());
            intent.putExtra("id",model.getId());

            context.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return models!=null?models.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_View_Quotation;
        private TextView tv_ans;
        private ImageView iv_detail;
        private RelativeLayout rl_bg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_View_Quotation=itemView.findViewById(R.id.tv_question);
            rl_bg=itemView.findViewById(R.id.rl_bg);
        }
    }
}
