/*
 * Shows a product search screen: a keyword, sent from the keyboard's search key or the search
 * icon, goes with the stored cart id to the products endpoint, and the results fill a vertical
 * RecyclerView through ProductListAdapter. The adapter reports taps through one listener, which
 * either opens the product detail screen or refreshes the cart-count badge. The badge is also
 * refreshed in onStart, and the cart icon opens the cart screen. Replies arrive in Retrofit
 * callbacks that hide the progress bar and then show the list or the no-product message.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.controller.utils.CartQuantity;
import com.velnolia.gogiagroceryking.model.api_models.products_response.Productdetail;
import com.velnolia.gogiagroceryking.model.api_models.products_response.ProductsResponse;
import com.velnolia.gogiagroceryking.view.adapters.ProductListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductSearchActivity extends AppCompatActivity {

    /**
     * Used only to tag the log line written when a request fails.
     */
    private final String TAG = ProductSearchActivity.class.getName();

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.iv_serch)
    ImageView iv_serch;

    @BindView(R.id.et_search_key)
    EditText et_search_key;

    @BindView(R.id.tv_cart_qnt)
    TextView tv_cart_qnt;

    @BindView(R.id.tv_no_product_found)
    TextView tv_no_product_found;

    @BindView(R.id.rl_right_cart_icon)
    RelativeLayout rl_right_cart_icon;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.product_list)
    RecyclerView recyclerView;

    /**
     * One adapter, built in onCreate and reused for every search; each successful reply replaces
     * its data instead of adding to it.
     */
    ProductListAdapter catItemListAdapter;

    /**
     * Holds this activity, set in onCreate before any listener or callback can read it.
     */
    Context context;
    private String cartId = "";
    private String catName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
        ButterKnife.bind(this);
        context = this;
        // The value at creation only: each search reads the stored cart id again, since an add from
        // the results can make a new cart.
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);

        back.setOnClickListener(view -> finish());

        // Each event carries an action code; the two checks are separate ifs, so an action
        // matching neither constant does nothing.
        catItemListAdapter = new ProductListAdapter(context, new ProductListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Productdetail productdetail, int action, int position, String productId) {
                if (action == ProductListAdapter.ITEM_CLICK) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // The detail screen gets the id passed to the callback as productId, not one
                    // read from the Productdetail object.
                    intent.putExtra(AppConstants.PID_ID, productId);
                    context.startActivity(intent);
                }


                if (action == ProductListAdapter.VALUE_UPDATED) {
                    // Recounts the cart after a quantity changes in a list row, so the toolbar
                    // badge matches the new total.
                    CartQuantity.setQuantity(context, tv_cart_qnt);
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(catItemListAdapter);

        et_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String keyword = et_search_key.getText().toString();

                    // An empty field shows a toast and sends no request; a keyword of only spaces
                    // is not empty and is sent unchanged.
                    if (keyword.isEmpty()) {
                        Toast.makeText(context, "Please enter some key first", Toast.LENGTH_SHORT).show();
                    } else {
                        // The keyboard is hidden right after the request is queued, while the
                        // reply is still pending.
                        getProductsList("", AppPref.instance(context).getValue(AppConstants.CART_ID), catItemListAdapter, keyword);
                        ProductSearchActivity.hideKeyboard(ProductSearchActivity.this);
                    }


                    // Returning true consumes the search action even when only the empty-key toast
                    // was shown.
                    return true;
                }

                return false;
            }
        });

        // Same empty check and request as the keyboard path, but the keyboard is left open here.
        iv_serch.setOnClickListener(view -> {

            String keyword = et_search_key.getText().toString();

            if (keyword.isEmpty()) {
                Toast.makeText(context, "Please enter some key first", Toast.LENGTH_SHORT).show();
            } else {
                getProductsList("", AppPref.instance(context).getValue(AppConstants.CART_ID), catItemListAdapter, keyword);


            }

        });

        rl_right_cart_icon.setOnClickListener(view -> {
            startActivity(new Intent(ProductSearchActivity.this, MyCartActivity.class));
        });

    }

    /**
     * Static and takes any Activity; the window token comes from a view, which is why a focused
     * view, or a fresh one, is needed before calling the InputMethodManager.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Sends at most one products request per call: with no network it only shows a toast and
     * leaves the current list as it is. The progress bar is shown before the call is queued and
     * hidden in both onResponse and onFailure, so every request that starts also clears it.
     */
    private void getProductsList(String categoryId, String cartId, ProductListAdapter catItemListAdapter, String searchKey) {

        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);

            // The category id here is always the empty string from both callers, and the second
            // and fourth parameters of getProducts are also filled with empty strings.
            Call<ProductsResponse> call = RestManager.instanceOf().getProducts(categoryId, "", cartId, "", searchKey);

            call.enqueue(new Callback<ProductsResponse>() {
                @Override
                public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                    progressBar.setVisibility(View.GONE);

                    // Only a body whose status is the string "200" changes the list; any other
                    // status or a missing body just hides the progress bar and keeps the earlier
                    // results on screen.
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {

                        List<Productdetail> productdetails = response.body().getProductdetails();

                        // A null product list clears the adapter and shows the no-product message;
                        // a non-null list, even an empty one, hides the message.
                        catItemListAdapter.setData(productdetails);

                        if (productdetails == null) {
                            catItemListAdapter.setData(null);
                            tv_no_product_found.setVisibility(View.VISIBLE);
                            tv_no_product_found.setText("No product found");

                        } else
                            tv_no_product_found.setVisibility(View.GONE);


                    }
                }

                @Override
                public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);

                    // The "" prefix turns a null message into the text "null", so Log.d always
                    // gets a string.
                    Log.d(TAG, "" + t.getMessage());
                }
            });


        } else {
            // No request is made and nothing is retried; the user has to search again.
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on first show and on each return to this screen, such as back from the cart or a
        // product detail, so the badge shows changes made there.
        CartQuantity.setQuantity(context, tv_cart_qnt);
    }
}
