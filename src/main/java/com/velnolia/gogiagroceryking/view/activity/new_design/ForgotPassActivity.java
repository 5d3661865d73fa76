/*
 * Requests a password reset email for a registered address. The submit click hides the keyboard
 * and checks that the trimmed email is not empty, then passes the trimmed address to
 * forgotPassApi. forgotPassApi checks connectivity, shows a progress dialog and calls
 * RestManager.forgotPass. On a "200" status it clears the input, opens LoginActivity and finishes
 * this screen; every other outcome only shows a toast and leaves the user here. The back icon and
 * the back key both leave the screen.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassActivity extends AppCompatActivity {
    @BindView(R.id.backForgot)
    ImageView backForgot;

    @BindView(R.id.submitForgot_btn)
    Button submitForgot_btn;

    @BindView(R.id.enterMailForgot_et)
    EditText enterMailForgot_et;

    /**
     * A new dialog is created for each request and kept in a field so that both callbacks can
     * dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        ButterKnife.bind(this);
        backForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        submitForgot_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the soft keyboard from the clicked view's window before validating, so it
                // is gone whichever branch follows.
                InputMethodManager inputManager = (InputMethodManager) ForgotPassActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The empty check uses the trimmed text, so spaces alone count as empty.
                if (enterMailForgot_et.getText().toString().trim().equals("")) {
                    enterMailForgot_et.requestFocus();
                    Toast.makeText(ForgotPassActivity.this,
                            "Please enter registered email address",
                            Toast.LENGTH_SHORT).show();
                } else {
                    String email = enterMailForgot_et.getText().toString().trim();
                    forgotPassApi(email);
                }
            }
        });
    }

    private void forgotPassApi(String email) {
        // With no connection, no dialog is shown and no request is made; only a toast appears.
        if (InternetConnectionCheck.haveNetworkConnection(ForgotPassActivity.this)) {
            progressDialog = new ProgressDialog(ForgotPassActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            RestManager.instanceOf().forgotPass(email).enqueue(new Callback<SignUp>() {
                @Override
                public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                    progressDialog.dismiss();
                    // A null body covers non-2xx HTTP replies, which Retrofit delivers without a
                    // parsed body.
                    if (response.body() == null) {
                        Toast.makeText(ForgotPassActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else if (response.body().getStatus().equals("200")) {

                        enterMailForgot_et.setText("");
                        // LoginActivity is started before finish, so the login screen takes this
                        // one's place. The confirmation toast still uses this activity as its
                        // context after finish.
                        startActivity(new Intent(ForgotPassActivity.this, LoginActivity.class));
                        ForgotPassActivity.this.finish();
                        Toast.makeText(ForgotPassActivity.this, "Password is successfully sent to your registered email address. Kindly check your registered email inbox or spam folder.", Toast.LENGTH_SHORT).show();

                    } else {
                        // Any status other than "200" is reported as an unregistered email; the
                        // server's own message is not shown.
                        Toast.makeText(ForgotPassActivity.this, "Please enter registered email address", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SignUp> call, Throwable t) {
                    // Runs when no HTTP reply arrives or the reply cannot be converted; the dialog
                    // is dismissed before the toast.
                    progressDialog.dismiss();
                    Toast.makeText(ForgotPassActivity.this, "Unable to reach servers. Try Again !", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(ForgotPassActivity.this, "Please check your network connection...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Back goes through the default handling and then calls finish(), so pressing it leaves the
     * screen without sending anything.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
