package com.velnolia.gogiagroceryking.controller.utils;

import android.content.Context;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.cart_product_response.CartProductResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartQuantity {

    /**
     * Shows in the badge the item count that the server gives for the stored cart: "0" without a
     * cart or when the server does not know it; the badge keeps its text when the request fails.
     */
    public static void setQuantity(Context context, TextView textView) {
        String cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        // AppPref returns an empty string when no cart was stored, so no request is made.
        if (cartId.isEmpty()) {
            textView.setText("0");
            return;
        }
        // Offline, the badge keeps whatever text it already had.
        if (!InternetConnectionCheck.haveNetworkConnection(context)) {
            return;
        }
        RestManager.instanceOf().getCartProducts(cartId).enqueue(new Callback<CartProductResponse>() {
            @Override
            public void onResponse(Call<CartProductResponse> call, Response<CartProductResponse> response) {
                CartProductResponse body = response.body();
                // A missing count falls back to "0", the same as a bad status or a null body.
                if (body != null && "200".equals(body.getStatus()) && body.getCartcount() != null) {
                    // RestManager posts callbacks to the main thread, so the view can be updated
                    // here directly.
                    textView.setText(body.getCartcount());
                } else {
                    textView.setText("0");
                }
            }

            @Override
            public void onFailure(Call<CartProductResponse> call, Throwable t) {
            }
        });
    }
}
