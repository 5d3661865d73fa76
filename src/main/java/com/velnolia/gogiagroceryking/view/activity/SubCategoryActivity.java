/*
 * Shows the sub-categories of one category as tabs over a ViewPager. The category id and name
 * arrive as intent extras; the name becomes the title and the id is sent to the category endpoint.
 * A "200" reply hands the returned list to SubCatItemsPagerAdapter, which supplies the pages,
 * while a "400" reply makes a single tab from the parent category itself. The cart badge is
 * refreshed in onStart and through the public cartAPI, and the cart icon opens the cart screen.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.controller.utils.CartQuantity;
import com.velnolia.gogiagroceryking.model.api_models.category_response.CategoryResponse;
import com.velnolia.gogiagroceryking.model.api_models.category_response.Topcategory;
import com.velnolia.gogiagroceryking.view.adapters.SubCatItemsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryActivity extends AppCompatActivity {

    private static final String TAG = SubCategoryActivity.class.getName();
    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.rl_right_cart_icon)
    RelativeLayout rl_right_cart_icon;

    @BindView(R.id.iv_serch)
    ImageView iv_serch;

    @BindView(R.id.tv_title_cat)
    TextView tv_title_cat;

    @BindView(R.id.et_search_key)
    EditText et_search_key;

    @BindView(R.id.tv_cart_qnt)
    TextView tv_cart_qnt;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.vp_cat_items)
    ViewPager vp_cats;

    @BindView(R.id.tabs)
    TabLayout tabs;

    SubCatItemsPagerAdapter subCatItemsPagerAdapter;

    Context context;
    /**
     * Stays empty unless the intent supplies it, and an empty id means no category request is
     * made.
     */
    private String categoryId = "";
    /**
     * Used both as the screen title and as the tab name when the server has no sub-categories.
     */
    private String catName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        ButterKnife.bind(this);
        context = this;

        if (getIntent() != null) {
            categoryId = getIntent().getStringExtra(AppConstants.Cat_ID);
            catName = getIntent().getStringExtra(AppConstants.Cat_TYPE);
            tv_title_cat.setText(catName);
        }

        iv_serch.setOnClickListener(view -> {
            String search = et_search_key.getText().toString();

            // An empty key shows a toast; the click reads the field but sends no request.
            if (search.isEmpty()) {
                Toast.makeText(context, "Please enter some key first", Toast.LENGTH_SHORT).show();
            }
        });
        back.setOnClickListener(view -> finish());

        rl_right_cart_icon.setOnClickListener(view -> {
            startActivity(new Intent(context, MyCartActivity.class));
        });

        subCatItemsPagerAdapter = new SubCatItemsPagerAdapter(getSupportFragmentManager(), SubCategoryActivity.this);
        // The tab strip is linked to the pager before the adapter is set, and it follows whatever
        // adapter the pager holds, so tabs appear once setDataList fills that adapter.
        tabs.setupWithViewPager(vp_cats);
        vp_cats.setAdapter(subCatItemsPagerAdapter);
        vp_cats.setFocusable(false);

        vp_cats.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The request runs once per creation; rotating or recreating the activity sends it again.
        if (!categoryId.isEmpty())
            getHomeTopCategory(categoryId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on first show and on each return, for example back from the cart, so the badge
        // shows the current count.
        CartQuantity.setQuantity(context, tv_cart_qnt);
    }

    /**
     * Public, so code outside this class that holds the activity can request the same recount that
     * onStart does.
     */
    public void cartAPI() {
        CartQuantity.setQuantity(context, tv_cart_qnt);
    }

    /**
     * Sends one category request if a network connection is reported. The progress bar is shown
     * first and hidden in both callbacks, so a finished or failed request always clears it.
     */
    private void getHomeTopCategory(String categoryId) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);
            Call<CategoryResponse> call = RestManager.instanceOf().getCategory(categoryId);

            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    progressBar.setVisibility(View.GONE);

                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                        List<Topcategory> topcategories = response.body().getTopcategory();
                        // The list is passed on exactly as returned, with no check for null or
                        // empty.
                        subCatItemsPagerAdapter.setDataList(topcategories);

                    } else if (response.body() != null && response.body().getStatus().equals("400")) {

                        // no sub categories: show the parent category as the only tab
                        List<Topcategory> dumTopCat = new ArrayList<>();
                        // Uses the categoryId parameter and the catName read from the intent, so
                        // the single tab matches the title shown above. A status other than "200"
                        // or "400" changes nothing but the progress bar.
                        dumTopCat.add(new Topcategory(categoryId, catName));
                        subCatItemsPagerAdapter.setDataList(dumTopCat);
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // A failed call only logs; the pager keeps whatever tabs it had, none on the
                    // first load.
                    Log.d(TAG, "" + t.getMessage());
                }
            });

        } else {
            // Nothing is queued to retry, so the screen stays without tabs until it is opened
            // again.
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
