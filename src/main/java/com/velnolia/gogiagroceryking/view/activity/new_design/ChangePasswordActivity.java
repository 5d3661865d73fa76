/*
 * Lets a signed-in user change their password. The submit card's click handler reads the old, new
 * and confirmation fields and checks them in a fixed order; only when every check passes does it
 * call changePassword. changePassword shows the progress bar, sends the AppPref user id with both
 * passwords through RestManager, and reports the reply in a toast. The three fields are cleared
 * only on a "200" status, so any other reply leaves them as typed. The back icon finishes the
 * activity.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.etConfPass)
    EditText etConPass;

    @BindView(R.id.et_old_pass)
    EditText etOldPass;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.et_new_password)
    EditText etPass;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.cardSubmit)
    CardView sumbmit;

    /**
     * Context for toasts and AppPref lookups, set to this activity in onCreate.
     */
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(ChangePasswordActivity.this);
        context = ChangePasswordActivity.this;

        iv_back.setOnClickListener(view -> {
            finish();
        });

        sumbmit.setOnClickListener(view -> {
            final String oldPass = etOldPass.getText().toString();
            final String newPass = etPass.getText().toString();
            final String confirmPass = etConPass.getText().toString();

            // Checks stop at the first failure, which focuses that field and toasts its message.
            // For example, an empty old password together with a 3-character new one reports only
            // the old password.
            if (TextUtils.isEmpty(oldPass)) {
                etOldPass.requestFocus();
                Toast.makeText(context, "Old password required", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(newPass)) {
                etPass.requestFocus();
                Toast.makeText(context, "New password required", Toast.LENGTH_SHORT).show();
            } else if (newPass.length() < 6) {
                etPass.requestFocus();
                Toast.makeText(context, "Password should be min 6 character", Toast.LENGTH_SHORT).show();
            } else if (!newPass.equals(confirmPass)) {
                etConPass.requestFocus();
                Toast.makeText(context, "Password did not matched", Toast.LENGTH_SHORT).show();
            } else {
                changePassword(oldPass, newPass);
            }
        });
    }


    private void changePassword(String oldPass, String newPass) {
        // The bar is hidden again in both callbacks, so it is hidden whether the request succeeds
        // or fails.
        progressBar.setVisibility(View.VISIBLE);
        // The user id is read from AppPref at send time; the passwords are sent as typed, without
        // trimming.
        RestManager.instanceOf().changePassword(AppPref.instance(context).getValue(AppConstants.USER_ID),
                oldPass, newPass).enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for non-2xx HTTP replies, so those end in the generic
                // message.
                if (response != null && response.body() != null) {
                    // The status is compared as the string "200", not as a number.
                    if (response.body().getStatus().equals("200")) {
                        etOldPass.setText("");
                        etPass.setText("");
                        etConPass.setText("");
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getStatus().equals("400")) {
                        Toast.makeText(context, response.body().getMsg(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, response.body().getMsg(),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, "Unable to reach servers. Try Again !", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
