/*
 * Lists the lines of the stored cart and keeps the header quantity badge and the checkout button
 * in step with them. onStart refreshes the badge through CartQuantity and fetches the lines by the
 * cart id saved in AppPref. The adapter's whole-list change notices reach showEmpty through the
 * registered observer, which swaps the empty message and the checkout button. Adapter callbacks
 * either open a product's detail screen or refresh the badge after a quantity change.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.controller.utils.CartQuantity;
import com.velnolia.gogiagroceryking.model.api_models.cart_product_response.CartProductResponse;
import com.velnolia.gogiagroceryking.view.activity.new_design.OrderReviewActivity;
import com.velnolia.gogiagroceryking.view.adapters.ProductListInCartAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stored cart's lines with their steppers, the cart badge, and checkout: order review for a
 * signed-in user, login for a guest.
 */
public class MyCartActivity extends AppCompatActivity {
    private static final String TAG = MyCartActivity.class.getName();

    TextView tv_cart_qnt;
    TextView tv_empty_cart;
    ProgressBar progressBar;
    Button btn_checkout;
    ProductListInCartAdapter cartAdapter;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        context = this;
        tv_cart_qnt = findViewById(R.id.tv_cart_qnt);
        tv_empty_cart = findViewById(R.id.tv_empty_cart);
        progressBar = findViewById(R.id.progress_bar);
        btn_checkout = findViewById(R.id.btn_checkout);
        RecyclerView rv_cart = findViewById(R.id.rv_cart);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        // Of the four values the listener receives, only the flag and pid are used here.
        cartAdapter = new ProductListInCartAdapter(context, (productdetail, flag, position, pid) -> {
            if (flag == ProductListInCartAdapter.ITEM_CLICK) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra(AppConstants.PID_ID, pid);
                startActivity(intent);
            } else if (flag == ProductListInCartAdapter.VALUE_UPDATED) {
                // A quantity change only recounts the badge; the rows themselves are left to the
                // adapter.
                CartQuantity.setQuantity(context, tv_cart_qnt);
            }
        });
        // Every change of the adapter's list (load, step, delete) decides between list and message.
        cartAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is overridden, so only whole-list notices reach showEmpty; for
                // example a list going from one line to zero shows the message and hides checkout.
                showEmpty(cartAdapter.getItemCount() == 0);
            }
        });
        rv_cart.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_cart.setAdapter(cartAdapter);

        btn_checkout.setOnClickListener(view -> {
            // An empty stored USER_ID is treated as a guest, who is sent to login instead of order
            // review.
            if (AppPref.instance(context).getValue(AppConstants.USER_ID).isEmpty()) {
                Toast.makeText(context, "Please login to checkout", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                startActivity(new Intent(context, OrderReviewActivity.class));
            }
        });
    }

    /**
     * Reloads on every return, so lines changed on other screens show here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The badge is refreshed before the fetch, so it is updated even when the load fails or
        // the device is offline.
        CartQuantity.setQuantity(context, tv_cart_qnt);
        getCartProducts();
    }

    /**
     * The two views are always opposite: empty shows the message and hides checkout, otherwise the
     * reverse.
     */
    private void showEmpty(boolean empty) {
        tv_empty_cart.setVisibility(empty ? View.VISIBLE : View.GONE);
        btn_checkout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void getCartProducts() {
        String cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        // Without a stored cart id no request is made and the adapter is given null.
        if (cartId.isEmpty()) {
            cartAdapter.setServices(null);
        } else if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().getCartProducts(cartId).enqueue(new Callback<CartProductResponse>() {
                @Override
                public void onResponse(Call<CartProductResponse> call, Response<CartProductResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // A missing body or any status other than "200" is handled the same as an
                    // empty cart.
                    if (response != null && response.body() != null && "200".equals(response.body().getStatus())) {
                        cartAdapter.setServices(response.body().getProductdetails());
                    } else {
                        cartAdapter.setServices(null);
                    }
                }

                @Override
                public void onFailure(Call<CartProductResponse> call, Throwable t) {
                    // On failure the list keeps its previous contents and the user sees no
                    // message; only the log records it.
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });
        } else {
            // Offline with a stored cart id, the previous list stays and a toast asks the user to
            // retry.
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }
}
