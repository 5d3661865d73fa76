/*
 * A fragment hosted by SubCategoryActivity that lists one category's products in a RecyclerView
 * through ProductListAdapter. onCreateView binds the views, clears the shared variantCartCount and
 * reads the category id from the arguments. It also wires the adapter callbacks: an item click
 * opens ProductDetailActivity with the product id, and a value update asks the host to refresh the
 * cart through cartAPI. onStart rereads the cart id from AppPref and, when a network is available,
 * fetches the products with Retrofit. A "200" status replaces the adapter data, while a failure is
 * only logged.
 */
package com.velnolia.gogiagroceryking.view.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppComonValues;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.products_response.Productdetail;
import com.velnolia.gogiagroceryking.model.api_models.products_response.ProductsResponse;
import com.velnolia.gogiagroceryking.view.activity.ProductDetailActivity;
import com.velnolia.gogiagroceryking.view.activity.SubCategoryActivity;
import com.velnolia.gogiagroceryking.view.adapters.ProductListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubProductListFragment extends Fragment {

    private final String TAG = SubProductListFragment.class.getName();
    private Context context;
    ProductListAdapter catItemListAdapter;
    @BindView(R.id.rv_sub_cat)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Set by the constructor and then overwritten in onCreateView by casting getActivity(), so the
     * host must be a SubCategoryActivity or that cast throws.
     */
    SubCategoryActivity subCategoryActivity;
    /**
     * Stays "" when the fragment has no arguments.
     */
    private String cat_id = "";
    private String cartId = "";
    /**
     * No method here assigns it, so every request sends an empty search key.
     */
    private String serchKey = "";
    private View view;

    /**
     * The no-argument constructor is the one the system uses when it recreates the fragment;
     * onCreateView then takes the host activity it is attached to.
     */
    public SubProductListFragment() {
    }

    /**
     * Whichever constructor is used, onCreateView replaces this reference with the activity the
     * fragment is attached to.
     */
    @SuppressLint("ValidFragment")
    public SubProductListFragment(SubCategoryActivity subCategoryActivity) {
        this.subCategoryActivity = subCategoryActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sub_product_list, container, false);
        ButterKnife.bind(this, view);
        // This is a shared list on AppComonValues, so clearing it on each view creation also drops
        // counts that any other screen stored there.
        AppComonValues.variantCartCount.clear();
        context = getContext();
        subCategoryActivity = (SubCategoryActivity) getActivity();
        // Only a first read; onStart reads the value again before the one place it is used.
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);


        if (getArguments() != null) {
            Bundle bundle = getArguments();
            cat_id = bundle.getString(AppConstants.Cat_ID);
        }

        // The two action checks are independent ifs, and any other action value is ignored.
        catItemListAdapter = new ProductListAdapter(getContext(), (prod, action, position, pid) -> {

            if (action == ProductListAdapter.ITEM_CLICK) {

                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra(AppConstants.PID_ID, pid);
                context.startActivity(intent);
            }

            if (action == ProductListAdapter.VALUE_UPDATED) {
                showVarientsDialog();
                // Runs the host's cart request after a quantity change so the cart stays in step
                // with the list.
                subCategoryActivity.cartAPI();

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(catItemListAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request is made in onStart, not onCreateView, so returning to this screen fetches
        // the products again, for the cart stored now (an add may have made one since). Search and
        // the second category argument are sent as empty strings.
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        getProductsList(cat_id, cartId, catItemListAdapter, serchKey);
    }

    private void showVarientsDialog() {
    }

    /**
     * The parameters shadow the fields of the same names, so the fields are read only through
     * onStart's arguments.
     */
    private void getProductsList(String cat_id, String cart_id, ProductListAdapter catItemListAdapter, String searchKey) {
        // With no network only a toast is shown; the progress bar stays as it was and the adapter
        // keeps its earlier data.
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            RestManager manager = RestManager.instanceOf();
            Call<ProductsResponse> productsResponseCall = manager.getProducts(cat_id, "", cart_id, "", searchKey);
            productsResponseCall.enqueue(new Callback<ProductsResponse>() {

                @Override
                public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                    // Retrofit on Android delivers this callback on the main thread, so the views
                    // can be touched here. The bar is hidden before the body is checked.
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        // The status is compared as the string "200"; any other status leaves the
                        // current list unchanged.
                        if (response.body().getStatus().equals("200")) {
                            List<Productdetail> productdetails = response.body().getProductdetails();
                            catItemListAdapter.setData(productdetails);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });

        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }

}
