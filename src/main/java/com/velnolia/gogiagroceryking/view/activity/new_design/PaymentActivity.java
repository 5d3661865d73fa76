/*
 * Places the current cart as a cash-on-delivery order by loading an order URL in a WebView, then
 * sends the user back to the home screen. onCreate reads the cart id and user id from AppPref and
 * the shipping type from the intent, builds the URL and passes it to loadWebViewLoad. It then
 * blanks the stored cart id. A ProgressDialog held in pd is shown while a page loads and is
 * dismissed when the page finishes and in onDestroy. Both the back button and backPayment clear
 * the cart id again, start HomeActivity and close the task's other activities.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;

public class PaymentActivity extends AppCompatActivity {


    private String url;

    private Context context;
    /**
     * These stay "" until onCreate fills them from AppPref and the intent.
     */
    private String userId= "",cartId="", shippingType = "";


    @BindView(R.id.backPayment)
    ImageView backPayment;

    @BindView(R.id.webView1)
    WebView webView1;

    private ProgressDialog pd;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        context = this;
        // Read before the URL is built; the cart id is cleared at the end of onCreate only after
        // it has been copied into url.
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        userId =  AppPref.instance(context).getValue(AppConstants.USER_ID);
        if (getIntent()!=null) {
            // If the extra is absent, getStringExtra returns null and the concatenation below
            // writes the text "null" into the query.
            shippingType = getIntent().getStringExtra(AppConstants.SHIPPING_TYPE);
        }
        backPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Example: with cart id 12, user id 7 and shipping type 2 this gives
        // ORDER_PLACE?cartid=12&user_id=7&payment_mode=cod&shipping_type_id=2. The values are
        // joined as they are, with no URL encoding.
        url = AppConstants.ORDER_PLACE + "?cartid="+cartId+"&user_id="+userId+"&payment_mode=cod&shipping_type_id="+shippingType;
        Log.d("a", "onCreate: "+url);

        loadWebViewLoad(webView1, savedInstanceState);
        // Clearing happens after the load has been started, so the URL built above still carries
        // the old cart id.
        AppPref.instance(context).setValue(AppConstants.CART_ID,"");
    }


    @SuppressLint("SetJavaScriptEnabled")

    private void loadWebViewLoad(WebView mWebView, Bundle savedState) {

        // pd is created and shown here, before any page event. onPageStarted and onPageFinished
        // then re-show and hide this same dialog. onDestroy can dismiss it because onCreate always
        // calls this method.
        pd = ProgressDialog.show(this, "","Please wait...", true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(PaymentActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pd.show();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                pd.dismiss();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        // Made anew, as after a turn of the screen, the page shown comes back from the saved
        // state and the order is not sent again.
        if (savedState == null) mWebView.loadUrl(url);
        else mWebView.restoreState(savedState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's page history into the bundle; loadWebViewLoad reads it back through
        // restoreState when the activity is recreated.
        webView1.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. HomeActivity is then started, and
        // finishAffinity also closes the activities below this one in the task, so back does not
        // return to the cart or review screens.
        super.onBackPressed();
        AppPref.instance(context).setValue(AppConstants.CART_ID,"");
        Intent intent  = new Intent(PaymentActivity.this,HomeActivity.class);
        startActivity(intent);
        finishAffinity();
    }
}
