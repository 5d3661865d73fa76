/*
 * Sign-in screen. If a user id is already stored, onCreate goes straight to HomeActivity.
 * Otherwise the sign-in button checks both fields and sends the login request through RestManager.
 * A reply with status "200" stores the returned uid under USER_ID and opens HomeActivity, while
 * "400" shows the server's message. The button's enabled flag keeps one request in flight at a
 * time and is turned back on by each reply or failure and in onStart.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.login.User;
import com.velnolia.gogiagroceryking.model.api_models.login.UserLogin;
import com.velnolia.gogiagroceryking.view.activity.new_design.ForgotPassActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
  @BindView(R.id.et_user_id) EditText etUserId;
  @BindView(R.id.et_user_pass) EditText etUserPass;
  @BindView(R.id.rl_signIn) RelativeLayout tv_btn_LoginButton;
  @BindView(R.id.create_Account) TextView create_Account;
  @BindView(R.id.forgot_doc) TextView forgot_doc;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  /**
   * The log tag is the fully qualified class name.
   */
  private String TAG = LoginActivity.class.getName();
  private Context context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard hidden when the screen opens, until the user taps a field.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.activity_login);
    // Bound after setContentView so that every @BindView id exists. The view fields are usable
    // only from this point.
    ButterKnife.bind(this);
    context = this;
    // USER_ID is the same key written after a successful login below, so a stored id means the
    // user stays signed in across launches.
    String storedUserId = AppPref.instance(context).getValue(AppConstants.USER_ID);
    // With a non-empty stored id, HomeActivity is opened and finish() removes this screen from the
    // back stack. The listeners below are still attached, but the screen is closing.
    if (!storedUserId.isEmpty()) {
      startActivity(new Intent(context, HomeActivity.class));
      finish();
    }

    tv_btn_LoginButton.setOnClickListener(view -> {
      // Disabled on tap to block repeated taps. After a failed check it is re-enabled 150 ms later;
      // a sent request re-enables it when its reply or failure arrives.
      tv_btn_LoginButton.setEnabled(false);

      String userId = etUserId.getText().toString();
      String password = etUserPass.getText().toString();

      // The user id is checked first, so with both fields empty only the user id toast shows.
      // TextUtils.isEmpty is true only for null or "", so an input of " " passes this check.
      if (TextUtils.isEmpty(userId)) {
        Toast.makeText(context, "user id is required", Toast.LENGTH_SHORT).show();
      } else if (TextUtils.isEmpty(password)) {
        Toast.makeText(context, "password required", Toast.LENGTH_SHORT).show();
      } else {
        signInWithEmailAndPassword(userId, password);
        // Returning here skips the delayed re-enable below, so the button stays disabled until the
        // request's callback runs.
        return;
      }

      // The Handler is created on the UI thread, where click handlers run, so the re-enable also
      // runs there after 150 ms.
      new Handler().postDelayed(() -> tv_btn_LoginButton.setEnabled(true), 150);

    });

    create_Account.setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, SignupActivity.class)));
    forgot_doc.setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, ForgotPassActivity.class)));
  }

  /**
   * Shows the progress bar and sends the login call with enqueue, so the method returns at once.
   * Retrofit on Android delivers onResponse and onFailure on the main thread, which is why they
   * can touch views directly.
   */
  private void signInWithEmailAndPassword(String userId, String password) {
    progressBar.setVisibility(View.VISIBLE);

    RestManager.instanceOf().getLoginWithEmailIdAndPassword(userId, password).enqueue(new Callback<UserLogin>() {
      @Override
      public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
        tv_btn_LoginButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        // A missing body (for example an HTTP error response, whose body is null) only re-enables
        // the button and hides the progress bar, with no message to the user.
        if (response != null && response.body() != null) {
          // The status is a string in the body, not the HTTP code. Any status other than "200" or
          // "400" shows nothing.
          if (response.body().getStatus().equals("200")) {
            User user = response.body().getUser();
            // This is the value onCreate checks on the next launch to skip the login form.
            AppPref.instance(context).setValue(AppConstants.USER_ID, user.getUid());
            Intent intent = new Intent(context, HomeActivity.class);
            startActivity(intent);
            finish();
          } else if (response.body().getStatus().equals("400")) {
            // The "" + prefix turns a null message into the text "null" instead of failing.
            Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
            Log.d(TAG, "error : singnin 400" + response.body().getMsg());
          }
        }
      }

      @Override
      public void onFailure(Call<UserLogin> call, Throwable t) {
        // Runs for network errors and for replies that could not be converted into UserLogin. Both
        // show the same toast.
        progressBar.setVisibility(View.GONE);
        Log.d(TAG, "error : singnin" + t.getMessage());
        Toast.makeText(context, "Unable to reach servers. Try Again !", Toast.LENGTH_SHORT).show();
        tv_btn_LoginButton.setEnabled(true);
      }
    });

  }

  @Override
  protected void onStart() {
    super.onStart();
    // Makes the button usable again whenever the screen becomes visible, for example after
    // returning from the sign-up screen.
    tv_btn_LoginButton.setEnabled(true);
  }
}
