/*
 * Shows a wallet top-up page inside a WebView. onCreate binds the views and reads the user id from
 * AppPref and the amount from the launching intent. It then builds the page URL from them and
 * hands the WebView to loadWebViewLoad, which sets up JavaScript, a progress dialog and error
 * toasts before loading. The url field is assigned in onCreate before loadWebViewLoad reads it, so
 * that order has to stay. The back icon and the system back key both leave the screen.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;

public class AddBalanceToWalletActivity extends AppCompatActivity {

    @BindView(R.id.backPayment)
    ImageView backPayment;

    @BindView(R.id.tv_activity_header)
    TextView tv_activity_header;

    @BindView(R.id.webView1)
    WebView webView1;

    private Context context;

    /**
     * Page address with the user id and amount as query parameters; for example, user 42 and
     * amount 100 give "...?user_id=42&amount=100".
     */
    private String url;

    private String userId = "";
    /**
     * The amount is first read from AppPref under CART_ID and then replaced by the intent extra,
     * because the intent check comes after the AppPref read.
     */
    private String amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance_to_wallet);
        ButterKnife.bind(this);
        context = AddBalanceToWalletActivity.this;
        amount = AppPref.instance(context).getValue(AppConstants.CART_ID);
        userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        if (getIntent() != null) {
            amount = getIntent().getStringExtra(AppConstants.ADD_WALLET_AMOUNT);
        }

        tv_activity_header.setText("Add Balance");
        backPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both values are appended as plain text without URL encoding, so they reach the page
        // exactly as stored.
        url = AppConstants.WALLET_ADD_MONEY + "?user_id=" + userId + "&amount=" + amount;
        Log.d("a", "onCreate: " + url);
        loadWebViewLoad(webView1);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebViewLoad(WebView webView) {
        // The indeterminate dialog appears at once. onPageStarted shows it again for every page
        // and onPageFinished dismisses it, so each redirect within the page flow shows it anew.
        final ProgressDialog pd = ProgressDialog.show(context, "", "Please wait...", true);
        // Scripts on the loaded page run only with this enabled; the @SuppressLint on the method
        // silences the lint warning about it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Without multiple-window support, a popup or new-window link the payment page opens loads
        // in this same WebView, as the chrome client makes no windows.
        webView.getSettings().setSupportMultipleWindows(false);
        webView.setWebViewClient(new WebViewClient() {
            // Shows the WebView's error description as a toast; dismissing the dialog is left to
            // onPageFinished.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pd.show();
            }

            public void onPageFinished(WebView view, String url) {
                pd.dismiss();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);

    }


    /**
     * Only defers to the default, so back leaves the activity rather than stepping back through
     * the WebView's page history.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
