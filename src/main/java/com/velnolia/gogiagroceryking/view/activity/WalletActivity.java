/*
 * Shows the wallet balance and transaction list for the user id stored in AppPref, or a login
 * prompt when no id is stored. onStart starts one fetch through ApiManager and passes this
 * activity as both the progress listener and the wallet listener. The UserWalletListner callbacks
 * fill wallet, regwallet and the adapter. The ResponseProgressListner callbacks dismiss the
 * progress dialog and write the total. The add-money dialog checks the typed amount and hands it
 * on to AddBalanceToWalletActivity.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.listner.UserWalletListner;
import com.velnolia.gogiagroceryking.controller.network.ApiManager;
import com.velnolia.gogiagroceryking.controller.network.FailureCodes;
import com.velnolia.gogiagroceryking.controller.network.ResponseProgressListner;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.wallet.Walletdetail;
import com.velnolia.gogiagroceryking.view.activity.new_design.AddBalanceToWalletActivity;
import com.velnolia.gogiagroceryking.view.adapters.TransectionsAdapter;

import java.util.List;

public class WalletActivity extends AppCompatActivity implements ResponseProgressListner, UserWalletListner {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_total_balance)
    TextView tv_total_balance;
    @BindView(R.id.rl_add_money)
    RelativeLayout rl_add_money;
    @BindView(R.id.rv_transection_list)
    RecyclerView rv_transection_list;
    @BindView(R.id.tv_login_btn)
    TextView tv_login_btn;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.nested_scrole_view)
    NestedScrollView nested_scrole_view;

    private Context context;
    private String backFor = "";
    /**
     * Holds the sum of both wallet strings once both have arrived, and is used only for display.
     */
    private int totalBalanc = 0;
    private String userId = "";
    private AlertDialog dialog;
    private ProgressDialog progressDialog;
    /**
     * Balance string from the getWallet(String) callback. It stays null until that callback runs.
     */
    private String wallet;
    /**
     * Second balance string, from getRegWallet. It is added to wallet when both are present.
     */
    private String regwallet;

    TransectionsAdapter transectionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        context = this;
        backFor = "";
        back.setOnClickListener(view -> finish());

        // Taps on transaction rows do nothing, because the listener body is empty.
        transectionsAdapter = new TransectionsAdapter(context,
                new TransectionsAdapter.SmallItemClickListener() {
                    @Override
                    public void onItemClick(Walletdetail data, int pos) {
                    }
                });
        // Keeps the list from taking focus inside the nested scroll view.
        rv_transection_list.setFocusable(false);
        rl_add_money.setOnClickListener(view -> showAddMoneyScreenDialog());
        rv_transection_list.setLayoutManager(new LinearLayoutManager(context));
        rv_transection_list.setAdapter(transectionsAdapter);
        tv_login_btn.setOnClickListener(view -> startActivity(new Intent(context, LoginActivity.class)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the wallet is fetched again after returning from login or from
        // adding money. userId comes from AppPref; an empty value is treated as logged out.
        userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        if(userId.isEmpty()){
            ll_message.setVisibility(View.VISIBLE);
            nested_scrole_view.setVisibility(View.GONE);
        }else {
            ll_message.setVisibility(View.GONE);
            nested_scrole_view.setVisibility(View.VISIBLE);
            getWallet();
        }
    }

    /**
     * Builds a new dialog on every call and keeps it in the dialog field, so the close and submit
     * handlers can dismiss the one currently shown.
     */
    private void showAddMoneyScreenDialog() {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
        alt_bld.setCancelable(true);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_add_balance_layout, null, false);
        CardView card_submit = dialogLayout.findViewById(R.id.card_submit);
        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        TextView tv_wallet_balance = dialogLayout.findViewById(R.id.tv_wallet_balance);
        EditText et_wallet_amount = dialogLayout.findViewById(R.id.et_wallet_amount);
        // Copies the balance text exactly as displayed, including its rupee prefix.
        tv_wallet_balance.setText(tv_total_balance.getText().toString());
        iv_close.setOnClickListener(v -> dialog.dismiss());
        card_submit.setOnClickListener(view -> {
            String amount = et_wallet_amount.getText().toString();
            if (amount.isEmpty()) {
                Toast.makeText(context, "Amount required", Toast.LENGTH_SHORT).show();
            } else {
                // Only whole amounts above zero pass; an amount beyond int range counts as 0.
                int value;
                try {
                    // "250" passes, while "0", "-5", "12.5", "abc" and "99999999999" all end with
                    // value at or below 0 and are rejected.
                    value = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value <= 0) {
                    Toast.makeText(context, "Enter a valid amount", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(context, AddBalanceToWalletActivity.class);
                    // The typed string is passed on, not the parsed int. For example, "0250"
                    // parses to 250, passes the check, and is sent as "0250".
                    i.putExtra(AppConstants.ADD_WALLET_AMOUNT, amount);
                    startActivity(i);
                    // Closes the dialog so that it is gone when the user comes back. onStart then
                    // refetches the balance.
                    dialog.dismiss();
                }
            }
        });
        alt_bld.setView(dialogLayout);
        dialog = alt_bld.create();
        dialog.show();
    }

    private void getWallet() {
        // A new ProgressDialog is made for each fetch. Any one of the three progress callbacks
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Wallet Balance...");
        progressDialog.show();
        // this is passed twice: once as the progress listener and once as the wallet data
        // listener.
        ApiManager.getWallet(this, userId, this, this);
    }

    @Override
    public void getWallet(String gogiWallet) {
        wallet = gogiWallet;
    }

    @Override
    public void getRegWallet(String registerStatus) {
        regwallet = registerStatus;
    }

    @Override
    public void getWalletDetail(List<Walletdetail> walletdetailArrayList) {
        // Replaces the adapter's list with the received transactions.
        transectionsAdapter.setServices(walletdetailArrayList);
    }

    @Override
    public void onResponseInProgress() {
        // Dismisses the progress dialog when the response begins arriving, before any result is
        // known.
        progressDialog.dismiss();
    }

    @Override
    public void onResponseCompleted(Object obj) {
        progressDialog.dismiss();
        // Example: wallet "120" and regwallet "30" give totalBalanc 150, shown as "₹ 150". Both
        // strings must be whole numbers for parseInt. Without regwallet, only the wallet string is
        // shown.
        if(wallet!=null && regwallet!=null){
           totalBalanc =  Integer.parseInt(wallet) + Integer.parseInt(regwallet);
           tv_total_balance.setText("₹ "+totalBalanc);
        }else {
           tv_total_balance.setText("₹ "+wallet);
        }
    }

    @Override
    public void onResponseFailed(FailureCodes error) {
        // A failure only closes the dialog. The balance text and the list keep whatever they
        // showed before.
        progressDialog.dismiss();
    }
}
