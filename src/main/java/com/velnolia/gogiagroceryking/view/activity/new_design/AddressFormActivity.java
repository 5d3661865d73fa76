/*
 * Drives a chained state, city and pincode picker over three network lookups, then sends the
 * filled address form. setSpinners runs after binding: it hides the city and pincode rows and
 * fetches the states. When a real entry is picked in one spinner, the rows after it are hidden and
 * the next list is fetched; that list's row shows again once the response arrives. save reads the
 * three picks back through chosen and checks the required fields in a fixed order. It then sends
 * either a billing or a shipping save, and runs done only when the response status is "200". close
 * is the done step the subclasses pass.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;
import com.velnolia.gogiagroceryking.model.api_models.address.PlaceList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the shipping and billing forms share: the state, city and pincode spinners (each one's
 * layout shows once the one before is chosen; the first entry of each is its prompt), the checks
 * and the save call.
 */
public abstract class AddressFormActivity extends AppCompatActivity {

    @BindView(R.id.spinner_state)
    AppCompatSpinner spinner_state;
    @BindView(R.id.state_layout)
    RelativeLayout state_layout;
    @BindView(R.id.shippingCity_spinner)
    AppCompatSpinner shippingCity_spinner;
    @BindView(R.id.cityLayout)
    RelativeLayout cityLayout;
    @BindView(R.id.shippingPinCode_spinner)
    AppCompatSpinner shippingPinCode_spinner;
    @BindView(R.id.pincodeLayout)
    RelativeLayout pincodeLayout;
    /**
     * Assigned only in setSpinners, but loadPlaces, save and close all use it, so subclasses must
     * call setSpinners before any save or close can happen.
     */
    Context context;

    /**
     * Call after binding: loads the states, and chains city after state and pincode after city.
     */
    void setSpinners() {
        context = this;
        // Only a successful loadPlaces makes a row visible again, so if a lookup fails the rows
        // after it stay hidden.
        cityLayout.setVisibility(View.GONE);
        pincodeLayout.setVisibility(View.GONE);
        loadPlaces(RestManager.instanceOf().getStates(), "Select State", spinner_state, state_layout);
        // Picking a state hides both the city and the pincode rows before fetching cities. This
        // way a changed state cannot leave an old pincode list on screen.
        spinner_state.setOnItemSelectedListener(onChosen(() -> loadPlaces(RestManager.instanceOf()
                        .getCities(chosen(spinner_state)), "Select City", shippingCity_spinner, cityLayout),
                cityLayout, pincodeLayout));
        // Picking a city hides only the pincode row, because the state row stays valid.
        shippingCity_spinner.setOnItemSelectedListener(onChosen(() -> loadPlaces(RestManager.instanceOf()
                        .getPincodes(chosen(shippingCity_spinner)), "Select Pincode", shippingPinCode_spinner,
                pincodeLayout), pincodeLayout));
    }

    /**
     * Index 0 of the built list is always the prompt, followed by the server's places. For
     * example, a reply of Delhi and Pune gives the list "Select City", "Delhi", "Pune", and
     * position 1 is Delhi. A null body or null place list still yields a prompt-only list, and the
     * row is shown anyway.
     */
    private void loadPlaces(Call<PlaceList> call, String prompt, AppCompatSpinner spinner, RelativeLayout layout) {
        call.enqueue(new Callback<PlaceList>() {
            @Override
            public void onResponse(Call<PlaceList> call, Response<PlaceList> response) {
                List<String> places = new ArrayList<>();
                places.add(prompt);
                if (response.body() != null && response.body().getPlaces() != null) {
                    places.addAll(response.body().getPlaces());
                }
                // A new adapter starts on position 0, the prompt. If the spinner reports that
                // selection, onChosen only hides the following rows and fetches nothing.
                spinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_items, places));
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<PlaceList> call, Throwable t) {
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the layouts that follow; a real choice (not the prompt) then loads the next list.
     */
    private AdapterView.OnItemSelectedListener onChosen(Runnable next, View... following) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for every selection, including a return to the prompt, so the later rows
                // are hidden before the position is checked.
                for (View v : following) {
                    v.setVisibility(View.GONE);
                }
                // Position 0 is the prompt that loadPlaces put first, so choosing it never starts
                // a fetch.
                if (position > 0) {
                    next.run();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * The chosen place, or null while the prompt is selected.
     */
    private String chosen(AppCompatSpinner spinner) {
        // Position 0 is the prompt, so it maps to null, and save treats null as not selected.
        // After picking "Delhi" at position 1, this returns "Delhi".
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : null;
    }

    private String text(EditText editText) {
        // Trimming makes a field holding only spaces count as empty in save's checks.
        return editText.getText().toString().trim();
    }

    /**
     * Toasts the first missing required field, else saves the form as a billing or shipping
     * address and runs done after a "200".
     */
    void save(boolean billing, EditText fName, EditText lName, EditText mobile, EditText house,
              EditText landMark, EditText addressName, Runnable done) {
        String state = chosen(spinner_state);
        String city = chosen(shippingCity_spinner);
        String pincode = chosen(shippingPinCode_spinner);
        // Only the first gap is reported, checked in this order: first name, mobile, house,
        // landmark, state, city, pincode. Last name and address name are optional. For example,
        // with a first name given, a blank mobile and no state, the toast reads "Mobile number
        // required".
        String missing = text(fName).isEmpty() ? "First name required"
                : text(mobile).isEmpty() ? "Mobile number required"
                : text(house).isEmpty() ? "House number required"
                : text(landMark).isEmpty() ? "Landmark required"
                : state == null ? "Please select state"
                : city == null ? "Please select city"
                : pincode == null ? "Please select pincode" : null;
        if (missing != null) {
            Toast.makeText(context, missing, Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        // The outer trim drops the joining space when the last name is empty: "Asha" + " " + ""
        // gives "Asha".
        String name = (text(fName) + " " + text(lName)).trim();
        // Both endpoints take the same arguments in the same order; the billing flag only picks
        // which one is called.
        Call<SignUp> call = billing
                ? RestManager.instanceOf().saveBillingAddress(userId, name, text(mobile), text(house),
                text(landMark), text(addressName), state, city, pincode)
                : RestManager.instanceOf().saveShippingAddress(userId, name, text(mobile), text(house),
                text(landMark), text(addressName), state, city, pincode);
        call.enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                SignUp signUp = response.body();
                // Retrofit gives a null body for error HTTP statuses, among other cases. Then only
                // a generic toast shows, and done does not run.
                if (signUp == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's message is shown whatever the status, but done runs only on status
                // "200".
                Toast.makeText(context, signUp.getMsg(), Toast.LENGTH_SHORT).show();
                if (signUp.getStatus().equals("200")) {
                    done.run();
                }
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Entered from order review (flag "0"), a new order review replaces this form and the ones
     * above it, so it loads the new address; otherwise the form just closes.
     */
    void close() {
        // Putting the constant first means a null flag simply falls through to finish.
        if ("0".equals(AppPref.instance(context).getFlagValue())) {
            startActivity(new Intent(context, OrderReviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        // Reached on both paths, so the form always leaves the stack.
        finish();
    }
}
