/*
 * Collects the sign-up form, validates it on the device and sends it through RestManager.signUp.
 * The click listener reads the fields, trimming all but the two passwords, and runs the checks.
 * Only when all of them pass does it call signUp. signUp shows the server's message and closes the
 * screen when the reply status is "200".
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up screen opened from login. Checks the form locally, then registers the user with the
 * optional referral code and returns to login on success.
 */
public class SignupActivity extends AppCompatActivity {
    @BindView(R.id.alreadyAcoount_tV)
    TextView alreadyAcoount_tV;
    @BindView(R.id.enterFirstNameSignUp_et)
    EditText enterFirstNameSignUp_et;
    @BindView(R.id.enterLastNameSignUp_et)
    EditText enterLastNameSignUp_et;
    @BindView(R.id.enterEmailSignUp_et)
    EditText enterEmailSignUp_et;
    @BindView(R.id.enterMobileSignUp_et)
    EditText enterMobileSignUp_et;
    @BindView(R.id.enterPassSignUp_et)
    EditText enterPassSignUp_et;
    @BindView(R.id.enterCnfrmPassSignUp_et)
    EditText enterCnfrmPassSignUp_et;
    @BindView(R.id.enterReferSignUp_et)
    EditText enterReferSignUp_et;
    @BindView(R.id.signUpBtn_tV)
    Button signUpBtn_tV;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        context = this;

        // Login started this screen, so finishing returns there.
        alreadyAcoount_tV.setOnClickListener(view -> finish());

        // Checks stop at the first failure, in the order of the form.
        signUpBtn_tV.setOnClickListener(view -> {
            String firstName = enterFirstNameSignUp_et.getText().toString().trim();
            String lastName = enterLastNameSignUp_et.getText().toString().trim();
            String email = enterEmailSignUp_et.getText().toString().trim();
            String mobile = enterMobileSignUp_et.getText().toString().trim();
            // Passwords are not trimmed, so leading or trailing spaces count toward the length and
            // must match exactly.
            String password = enterPassSignUp_et.getText().toString();
            String confirmPass = enterCnfrmPassSignUp_et.getText().toString();
            // Last name and referral are never checked, so either may be sent empty.
            String referral = enterReferSignUp_et.getText().toString().trim();

            if (TextUtils.isEmpty(firstName)) {
                Toast.makeText(context, "First name required", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(email)) {
                Toast.makeText(context, "Email required", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(context, "Mobile number required", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(password)) {
                Toast.makeText(context, "Password required", Toast.LENGTH_SHORT).show();
            } else if (password.length() < 6) {
                Toast.makeText(context, "Password should be min 6 character", Toast.LENGTH_SHORT).show();
            } else if (!password.equals(confirmPass)) {
                Toast.makeText(context, "Password did not matched", Toast.LENGTH_SHORT).show();
            } else {
                // Only the trimmed values, and the passwords as typed, reach the request.
                signUp(firstName, lastName, email, mobile, password, referral);
            }
        });
    }

    /**
     * The button stays disabled while the request is in flight, so one tap makes one account.
     */
    private void signUp(String firstName, String lastName, String email, String mobile, String password, String referral) {
        signUpBtn_tV.setEnabled(false);
        RestManager.instanceOf().signUp(firstName, lastName, email, mobile, password, referral).enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                // Re-enabled on every reply, so a refused sign-up can be corrected and sent again.
                signUpBtn_tV.setEnabled(true);
                if (response != null && response.body() != null) {
                    // The message is shown for any status; the empty-string prefix turns a null
                    // message into the text "null".
                    Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // Only status "200" closes the screen; any other status leaves the form filled
                    // in for correction.
                    if ("200".equals(response.body().getStatus())) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                signUpBtn_tV.setEnabled(true);
                // Network and conversion failures get a generic message and keep the form as
                // typed.
                Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
