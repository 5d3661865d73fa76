/*
 * Shows the stored user's profile summary and leads to the account-related screens. onCreate reads
 * the user id from AppPref once, sets the referral code from it and wires every row. onStart then
 * fetches the account through RestManager.getUserAccount and fills the name, email and wallet
 * total when the status is "200". Logout clears all preferences, closes the whole activity stack
 * and starts login.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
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
import com.velnolia.gogiagroceryking.model.api_models.UserAccount;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.MyOrdersActivity;
import com.velnolia.gogiagroceryking.view.activity.WalletActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's account: name, email, wallet total and referral code, with rows to the
 * profile, wallet, password and order screens, the referral share and logout.
 */
public class AccountActivity extends AppCompatActivity {
    @BindView(R.id.backAccount)
    ImageView backAccount;
    @BindView(R.id.userImageProfile_iV)
    CircleImageView userImageProfile_iV;
    @BindView(R.id.userNameProfile_tV)
    TextView userNameProfile_tV;
    @BindView(R.id.userEmailProfile_tV)
    TextView userEmailProfile_tV;
    @BindView(R.id.walletAmountProfile)
    TextView walletAmountProfile;
    @BindView(R.id.referCodeProfile)
    TextView referCodeProfile;
    @BindView(R.id.editProfile_rL)
    RelativeLayout editProfile_rL;
    @BindView(R.id.wallet_rL)
    RelativeLayout wallet_rL;
    @BindView(R.id.changePassword_rL)
    RelativeLayout changePassword_rL;
    @BindView(R.id.myOrder_rL)
    RelativeLayout myOrder_rL;
    @BindView(R.id.myReferral_rL)
    RelativeLayout myReferral_rL;
    @BindView(R.id.logout_rL)
    RelativeLayout logout_rL;

    private Context context;
    /**
     * Read once in onCreate; the referral code, the share text and every account fetch use this
     * same value for the screen's life.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        context = this;
        // Read before the referral code below, which is built from it.
        userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        // The same code the drawer's share text gives.
        referCodeProfile.setText("GKING" + userId);

        // Each row only starts its screen; this one stays underneath, and onStart refreshes it on
        // return.
        backAccount.setOnClickListener(view -> finish());
        editProfile_rL.setOnClickListener(
                view -> startActivity(new Intent(context, EditProfileActivity.class)));
        wallet_rL.setOnClickListener(
                view -> startActivity(new Intent(context, WalletActivity.class)));
        changePassword_rL.setOnClickListener(
                view -> startActivity(new Intent(context, ChangePasswordActivity.class)));
        myOrder_rL.setOnClickListener(
                view -> startActivity(new Intent(context, MyOrdersActivity.class)));
        myReferral_rL.setOnClickListener(view -> {
            // A plain-text ACTION_SEND inside a chooser lets the user pick any app that accepts
            // shared text; the code in the text matches the one displayed.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "I invite you to install Grocery King, a simple & Value-for-Money Grocery Shopping App. SignUp using my Referral code GKING" + userId + " and get registration bonus. Refer your Friends to Earn Rewards!!!\n" +
                    "https://play.google.com/store/apps/details?id=com.velnolia.gogiagroceryking&hl=en";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share Gogia Grocery King"));
        });
        logout_rL.setOnClickListener(view -> new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle("Do you want to logout?")
                .setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("YES", (dialog, which) -> {
                    dialog.dismiss();
                    // Clearing runs first, so the user id and every other stored value are gone
                    // before login opens.
                    AppPref.instance(context).clearAllPreference();
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // back from login cannot return to signed-in screens.
                    finishAffinity();
                    startActivity(new Intent(context, LoginActivity.class));
                    // The first-launch flag is written after the clear, since clearing first would
                    // erase it.
                    AppPref.instance(context).setValue(AppConstants.IS_LAUNCHED_FIRST_TIME, "yes");
                })
                .show());
    }

    /**
     * Reads the account on every start, so an edit made on the profile screen shows on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getUserDetail();
    }

    private void getUserDetail() {
        // Offline, no request is made and the labels keep what they showed before.
        if (!InternetConnectionCheck.haveNetworkConnection(context)) {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        RestManager.instanceOf().getUserAccount(userId).enqueue(new Callback<UserAccount>() {
            @Override
            public void onResponse(Call<UserAccount> call, Response<UserAccount> response) {
                // A missing body or any status other than "200" changes nothing on screen and
                // shows no message.
                if (response.body() != null && "200".equals(response.body().getStatus())) {
                    UserAccount user = response.body();
                    userNameProfile_tV.setText(user.getFname() + " " + user.getLname());
                    userEmailProfile_tV.setText(user.getEmail());
                    // Wallet plus registration wallet, as the home screen's bottom bar adds them.
                    int totalAmount = 0;
                    if (user.getWallet() != null) {
                        // Integer.parseInt needs a whole-number string here.
                        totalAmount = Integer.parseInt(user.getWallet());
                    }
                    // The registration amount is added only when the wallet is present too; for
                    // example a wallet of "50" and a regwallet of "20" give ₹ 70, while a null
                    // wallet gives ₹ 0 whatever regwallet holds.
                    if (user.getWallet() != null && user.getRegwallet() != null) {
                        totalAmount += Integer.parseInt(user.getRegwallet());
                    }
                    walletAmountProfile.setText("\u20B9 " + totalAmount);
                }
            }

            @Override
            public void onFailure(Call<UserAccount> call, Throwable t) {
                // On failure the fields keep their earlier values and a toast appears.
                Toast.makeText(context, "Unable to reach servers. Try Again !", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
