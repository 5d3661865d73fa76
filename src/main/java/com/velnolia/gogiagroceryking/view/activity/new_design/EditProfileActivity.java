/*
 * Lets the signed-in user change their first and last name. On start it fetches the account for
 * the stored user id and fills both fields when the status is "200". Save requires a first name,
 * then sends both trimmed names and disables the button until a reply comes. On a "200" reply the
 * screen finishes.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;
import com.velnolia.gogiagroceryking.model.api_models.UserAccount;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the signed-in user's first and last name; the fields start from the account.
 */
public class EditProfileActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.userImageEdit_iV)
    CircleImageView userImageEdit_iV;
    @BindView(R.id.fNameEdit_et)
    EditText fNameEdit_et;
    @BindView(R.id.lNameEdit_et)
    EditText lNameEdit_et;
    @BindView(R.id.saveEdit_tV)
    TextView saveEdit_tV;

    private Context context;
    /**
     * Read once in onCreate, and used for both the account load and the save.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        context = this;
        userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        iv_back.setOnClickListener(view -> finish());

        RestManager.instanceOf().getUserAccount(userId).enqueue(new Callback<UserAccount>() {
            @Override
            public void onResponse(Call<UserAccount> call, Response<UserAccount> response) {
                // A null body or a status other than "200" leaves the fields as they are.
                if (response.body() != null && "200".equals(response.body().getStatus())) {
                    fNameEdit_et.setText(response.body().getFname());
                    lNameEdit_et.setText(response.body().getLname());
                }
            }

            // A failed load is silent: the fields stay empty, but the user can still type and
            // save.
            @Override
            public void onFailure(Call<UserAccount> call, Throwable t) {
            }
        });

        saveEdit_tV.setOnClickListener(view -> {
            String firstName = fNameEdit_et.getText().toString().trim();
            // The text was trimmed first, so input made only of spaces is rejected. The last name
            // may be empty.
            if (TextUtils.isEmpty(firstName)) {
                fNameEdit_et.requestFocus();
                Toast.makeText(context, "First name required", Toast.LENGTH_SHORT).show();
            } else {
                saveProfile(firstName, lNameEdit_et.getText().toString().trim());
            }
        });
    }

    private void saveProfile(String firstName, String lastName) {
        // Disabled while the request is in flight so repeat taps don't send duplicate saves. Both
        // callbacks turn it back on.
        saveEdit_tV.setEnabled(false);
        RestManager.instanceOf().editProfile(userId, firstName, lastName).enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                saveEdit_tV.setEnabled(true);
                // With a null body the button is re-enabled, but no message is shown and the
                // screen stays open.
                if (response.body() != null) {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // Back to the account, which reads the new name on its start.
                    if ("200".equals(response.body().getStatus())) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                saveEdit_tV.setEnabled(true);
                Toast.makeText(context, "Unable to reach servers. Try Again !", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
