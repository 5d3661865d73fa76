/*
 * Shows categories in a three-column grid and opens SubCategoryActivity for the one tapped.
 * onCreate binds the views, builds the SmallItemAdapter with its click listener and attaches it,
 * then calls getCategories. getCategories asks RestManager for the categories and hands the
 * returned list to the adapter when the reply's status is "200". The progress bar is visible only
 * while that request is in flight.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.category_response.CategoryResponse;
import com.velnolia.gogiagroceryking.view.adapters.SmallItemAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Grid of the top categories; a tap opens that category's sub-category screen.
 */
public class CategoriesActivity extends AppCompatActivity {
    private static final String TAG = CategoriesActivity.class.getName();

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_cats)
    RecyclerView rv_cats;

    /**
     * Built once in onCreate and filled later by getCategories' callback, so the grid starts empty
     * until the reply arrives.
     */
    SmallItemAdapter smallItemAdapter;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        ButterKnife.bind(this);
        context = this;

        back.setOnClickListener(view -> finish());

        // Same extras as the home screen's category grid passes.
        smallItemAdapter = new SmallItemAdapter(context, (topcategory, flag) -> {
            // The adapter reports clicks with a flag; only ITEM_CLICK navigates, and any other
            // flag is ignored here.
            if (flag == SmallItemAdapter.ITEM_CLICK) {
                Intent intent = new Intent(context, SubCategoryActivity.class);
                intent.putExtra(AppConstants.Cat_ID, topcategory.getCatid());
                intent.putExtra(AppConstants.Cat_TYPE, topcategory.getCategoryname());
                startActivity(intent);
            }
        });
        // Three columns per row, so for example nine categories fill three rows.
        rv_cats.setLayoutManager(new GridLayoutManager(context, 3));
        rv_cats.setAdapter(smallItemAdapter);

        // Loading runs once per creation of the screen; coming back to it does not fetch again.
        getCategories();
    }

    private void getCategories() {
        // With no connection no request is made and the grid keeps what it held, which is nothing
        // on first load.
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            // The request runs asynchronously; Retrofit delivers these callbacks on the Android
            // main thread, so the views can be touched directly in them.
            RestManager.instanceOf().getCategory("0").enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // A missing body or any status other than "200" leaves the grid unchanged and
                    // shows no message.
                    if (response != null && response.body() != null && "200".equals(response.body().getStatus())) {
                        smallItemAdapter.setDataList(response.body().getTopcategory());
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // Prefixing an empty string turns a null message into the text "null", so
                    // Log.d always receives a non-null string.
                    Log.d(TAG, "" + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
