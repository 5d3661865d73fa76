/*
 * Loads the signed-in user's order history and lets a listed order be cancelled. The user id read
 * once in onCreate feeds both getMyOrders and cancelOrder. A cancel tap goes through
 * askCancelOrder's confirmation dialog to cancelOrder, whose reply is followed by a fresh
 * getMyOrders so the list shows the server's current state. onBackPressed picks between normal
 * back and opening HomeActivity by the intent's "from" extra.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;
import com.velnolia.gogiagroceryking.model.api_models.orderHist.OrderDetail;
import com.velnolia.gogiagroceryking.model.api_models.orderHist.OrderHistory;
import com.velnolia.gogiagroceryking.view.adapters.MyOredersAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's orders; a tapped order can be cancelled after a confirmation. Opened from
 * the thank-you screen (extra from=thanks), which cleared the task, back leads home.
 */
public class MyOrdersActivity extends AppCompatActivity {
    private Context context;
    /**
     * Set once in onCreate and used unchanged for every list and cancel request.
     */
    private String userId = "";
    private MyOredersAdapter myOredersAdapter;
    private ProgressBar progressBar;
    private TextView tv_no_orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        context = this;
        userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        progressBar = findViewById(R.id.progress_bar);
        tv_no_orders = findViewById(R.id.tv_no_orders);
        ImageView back = findViewById(R.id.iv_back);
        // The back icon goes through onBackPressed rather than finish, so it follows the same
        // "from" rule as the system back key.
        back.setOnClickListener(view -> onBackPressed());

        RecyclerView rv_my_orders = findViewById(R.id.rv_my_orders);
        rv_my_orders.setLayoutManager(new LinearLayoutManager(context));
        myOredersAdapter = new MyOredersAdapter(context, (model, clickType) -> {
            // Only CANCELORDER is handled; other click types from the adapter do nothing.
            if (clickType == MyOredersAdapter.CANCELORDER) {
                askCancelOrder(model);
            }
        });
        rv_my_orders.setAdapter(myOredersAdapter);
        getMyOrders();
    }

    private void getMyOrders() {
        progressBar.setVisibility(View.VISIBLE);
        RestManager.instanceOf().getMyOrders(userId).enqueue(new Callback<OrderHistory>() {
            @Override
            public void onResponse(Call<OrderHistory> call, Response<OrderHistory> response) {
                progressBar.setVisibility(View.GONE);
                OrderHistory body = response.body();
                // Needs a body, status "200" and a non-empty list; for example a "200" reply with
                // an empty orderdetails list still shows the no-orders text.
                boolean haveOrders = body != null && "200".equals(body.getStatus())
                        && body.getOrderdetails() != null && !body.getOrderdetails().isEmpty();
                // The same flag drives both the adapter and the message, so they cannot disagree.
                myOredersAdapter.setServices(haveOrders ? body.getOrderdetails() : null);
                tv_no_orders.setVisibility(haveOrders ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<OrderHistory> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // On failure the list and the no-orders text keep their earlier state.
                Toast.makeText(context, "Unable to reach servers. Try Again !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void askCancelOrder(OrderDetail order) {
        // Being cancelable lets a tap outside or the back key close the dialog, with the same
        // effect as NO.
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle("Do you want to cancel order " + order.getOrderid() + "?")
                .setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("YES", (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is closed before the request, so the progress bar alone shows the
                    // wait.
                    cancelOrder(order.getOrderid());
                })
                .show();
    }

    private void cancelOrder(String orderId) {
        progressBar.setVisibility(View.VISIBLE);
        RestManager.instanceOf().cancelOrder(userId, orderId).enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                progressBar.setVisibility(View.GONE);
                // The server's message is shown whatever its status.
                if (response.body() != null) {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The list reloads after any reply, success or refusal, so it matches the server.
                getMyOrders();
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, "Unable to reach servers. Try Again !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the exact extra value "thanks" changes back; a missing extra gives null and takes
        // the normal path.
        if ("thanks".equals(getIntent().getStringExtra("from"))) {
            // Home is opened first and this screen then closes, rather than returning to whatever
            // lies below it.
            startActivity(new Intent(context, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
