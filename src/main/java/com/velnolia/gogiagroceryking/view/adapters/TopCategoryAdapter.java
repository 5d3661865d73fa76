/*
 * Shows top-level categories as an accordion in which at most one row is expanded to reveal its
 * sub-categories in a three-column grid. activeNow holds the expanded row, and tapping a row
 * toggles it and redraws the whole list. Each bind of the expanded row attaches a fresh
 * SmallItemAdapter, and getSubCatCategory fetches that category's children through RestManager.
 * The grid is filled only when the reply has status "200". Tapping a sub-category starts
 * SubCategoryActivity with its id and name.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.category_response.CategoryResponse;
import com.velnolia.gogiagroceryking.model.api_models.category_response.Topcategory;
import com.velnolia.gogiagroceryking.view.activity.SubCategoryActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopCategoryAdapter extends RecyclerView.Adapter<TopCategoryAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private BaskitItemClickListener listener;


    public static final int CLIK_FULL_ITEM = 100;
    public static final int CLIK_FULL_ = 101;
    /**
     * Position of the expanded row, or -1 when all rows are collapsed; being one int, opening a
     * row closes any other.
     */
    private int activeNow = -1;
    List<Topcategory> topcategoryList;


    public TopCategoryAdapter(Context contex, BaskitItemClickListener listener) {
        this.inflater = LayoutInflater.from(contex);
        this.context = contex;
        this.listener = listener;
    }

    /**
     * activeNow is not reset here, so whatever position was expanded stays expanded in the new
     * list.
     */
    public void setListData(List<Topcategory> topcategoryList) {
        this.topcategoryList = topcategoryList;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.top_category_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        final Topcategory model = topcategoryList.get(position);
        // A new layout manager and sub-category adapter are built on every bind, but only the
        // expanded row attaches the adapter; collapsed rows get a null adapter below.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);

        SmallItemAdapter smallItemAdapter = new SmallItemAdapter(context, new SmallItemAdapter.SmallItemClickListener() {
            @Override
            public void onItemClick(Topcategory topcategory, int clickType) {
                // 100: a sub category was clicked
                if (clickType == SmallItemAdapter.ITEM_CLICK) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    intent.putExtra(AppConstants.Cat_ID, topcategory.getCatid());
                    intent.putExtra(AppConstants.Cat_TYPE, topcategory.getCategoryname());
                    context.startActivity(intent);
                }

            }
        });
        myViewHolder.rv_details.setLayoutManager(gridLayoutManager);

        myViewHolder.tv_cat_title.setText(model.getCategoryname());
        // The description is set only when it is non-null.
        if (model.getCategorydesc() != null) {
            myViewHolder.tv_cat_description.setText(model.getCategorydesc());
        }
        // The offer message is blanked on every bind, so a recycled row never shows leftover text.
        myViewHolder.tv_off_message.setText("");
        // With a null image URL no load happens and the recycled ImageView is cleared.
        if (model.getImageurl() != null) {
            Glide.with(context).load(model.getImageurl()).into(myViewHolder.iv_cat_image);

        } else {
            Glide.with(context).clear(myViewHolder.iv_cat_image);
        }

        // Expanded row: highlight it, attach the new adapter, start the fetch, turn the indicator
        // to -90 degrees and hide the divider. Because notifyDataSetChanged rebinds this row,
        // every toggle of any row requests the expanded row's sub-categories again.
        if (activeNow == position) {
            myViewHolder.constraint_bg.setBackgroundColor(context.getResources().getColor(R.color.light_yello));
            myViewHolder.rv_details.setAdapter(smallItemAdapter);
            getSubCatCategory(myViewHolder.progress_bar, smallItemAdapter, model.getCatid());
            myViewHolder.iv_detail_indicator.setRotation(-90);
            myViewHolder.line_View.setVisibility(View.GONE);

        } else {
            // Collapsed row: white background, indicator at +90 degrees and no adapter, which also
            // drops any grid left from when this recycled view was expanded.
            myViewHolder.constraint_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            myViewHolder.iv_detail_indicator.setRotation(+90);
            myViewHolder.rv_details.setAdapter(null);
            myViewHolder.line_View.setVisibility(View.VISIBLE);

        }

        // Example: with activeNow -1, tapping row 2 sets it to 2, and tapping row 2 again resets
        // it to -1. Tapping row 4 while row 2 is open sets it to 4, and the full redraw collapses
        // row 2.
        myViewHolder.constraint_bg.setOnClickListener(view -> {

            if (activeNow == position) {
                activeNow = -1;
            } else {
                activeNow = position;
            }
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return topcategoryList != null ? topcategoryList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout constraint_bg;
        private ImageView iv_cat_image, iv_detail_indicator;
        private TextView tv_cat_title, tv_cat_description, tv_off_message;
        private RecyclerView rv_details;
        private View line_View;
        private ProgressBar progress_bar;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_details = itemView.findViewById(R.id.rv_details);
            iv_cat_image = itemView.findViewById(R.id.iv_cat_image);
            constraint_bg = itemView.findViewById(R.id.constraint_bg);
            iv_detail_indicator = itemView.findViewById(R.id.iv_detail_indicator);
            tv_cat_title = itemView.findViewById(R.id.tv_cat_title);
            tv_cat_description = itemView.findViewById(R.id.tv_cat_description);
            tv_off_message = itemView.findViewById(R.id.tv_cat_off_message);
            line_View = itemView.findViewById(R.id.line_View);
            progress_bar = itemView.findViewById(R.id.progress_bar);
        }

        public void bind(Object model, BaskitItemClickListener listener) {

            constraint_bg.setOnClickListener(view -> {
                float rotation = iv_detail_indicator.getRotation();
                listener.onItemClick(null, TopCategoryAdapter.CLIK_FULL_ITEM, rotation);

            });
        }
    }

    /**
     * Loads the sub-categories of the given id into smallItemAdapter and shows progressBar while
     * the request runs. Without a network connection it only shows a "Try again later" toast and
     * sends no request. The call is asynchronous, so this method returns before the grid is
     * filled.
     */
    private void getSubCatCategory(ProgressBar progressBar, SmallItemAdapter smallItemAdapter, String id) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);
            final Call<CategoryResponse> categoryCall = RestManager.instanceOf().getCategory(id);
            categoryCall.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    // The bar is hidden on every reply, before the body checks, so an error status
                    // or a missing body still stops the spinner and leaves the grid empty.
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        // Status is compared as the string "200"; any other value leaves the grid
                        // unfilled.
                        if (response.body().getStatus().equals("200")) {
                            List<Topcategory> topcategory = response.body().getTopcategory();
                            smallItemAdapter.setDataList(topcategory);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    // A failed request only hides the bar and logs the message under the
                    // "Constraints" tag; the user sees no error.
                    progressBar.setVisibility(View.GONE);
                    Log.d("Constraints", "" + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback for whole-row clicks; rotation carries the indicator's angle at the moment of the
     * click.
     */
    public interface BaskitItemClickListener {
        void onItemClick(Object object, int index, float rotation);
    }
}
