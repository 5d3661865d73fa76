/*
 * Shows the screen after an order, with two links that close every activity in the task and open
 * either the home screen or the order list. Each link stores its choice in backFor and then calls
 * onBackPressed, which reads it. The back arrow only finishes this activity, so backFor plays no
 * part there.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;

public class ThankYouActivity extends AppCompatActivity {

    Context context;

    @BindView(R.id.tv_continue_shopping)
    TextView tv_continue_shopping;
    @BindView(R.id.tv_check_order_stat)
    TextView tv_check_order_stat;
    @BindView(R.id.iv_back)
    ImageView back;
    private String backFor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ButterKnife.bind(this);
        context = this;
        // Reset on create, so a plain system back press, which leaves backFor empty, keeps the
        // default behaviour.
        backFor = "";
        tv_check_order_stat.setOnClickListener(view -> {
            backFor = "orderstat";
            onBackPressed();
        });
        tv_continue_shopping.setOnClickListener(view -> {
            backFor = "homeCatListItemAdapter";
            onBackPressed();
        });
        back.setOnClickListener(view -> finish());
    }

    @Override
    public void onBackPressed() {
        if(backFor.isEmpty()){
            super.onBackPressed();
        }else {
            if (backFor.equals("homeCatListItemAdapter")) {
                // finishAffinity runs before startActivity, so the new screen opens with none of
                // the finished checkout screens beneath it.
                finishAffinity();
                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
            }
            // The two values are mutually exclusive, so at most one activity is started per press.
            if (backFor.equals("orderstat")) {
                finishAffinity();
                Intent intent = new Intent(context, MyOrdersActivity.class);
                // Tells MyOrdersActivity that it was opened from this screen.
                intent.putExtra("from", "thanks");
                startActivity(intent);
            }
        }
    }
}
