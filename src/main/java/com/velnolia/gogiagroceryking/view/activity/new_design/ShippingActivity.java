/*
 * Shipping address screen built on the shared form. Save first sends the fields as a shipping
 * address, and only after a "200" reply does it move on. If shippingCheck is ticked, the same
 * fields are sent again as the billing address and close runs after that second "200". If it is
 * not ticked, BillingActivity opens in place of this screen.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;

/**
 * The signed-in user's shipping address. With shippingCheck ticked the billing address is saved
 * the same; unticked, saving goes on to BillingActivity.
 */
public class ShippingActivity extends AddressFormActivity {

    @BindView(R.id.backShipping)
    RelativeLayout backShipping;
    @BindView(R.id.addressNameOptional)
    EditText addressNameOptional;
    @BindView(R.id.shippingFName_tV)
    EditText shippingFName_tV;
    @BindView(R.id.shippingLName_tV)
    EditText shippingLName_tV;
    @BindView(R.id.shippingMobile_tV)
    EditText shippingMobile_tV;
    @BindView(R.id.shippingHouse_tV)
    EditText shippingHouse_tV;
    @BindView(R.id.shippingLandMark_tV)
    EditText shippingLandMark_tV;
    @BindView(R.id.shippingCheck)
    CheckBox shippingCheck;
    @BindView(R.id.saveShipping_tV)
    TextView saveShipping_tV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);
        ButterKnife.bind(this);
        // Must follow binding, because setSpinners uses the bound spinner views.
        setSpinners();

        backShipping.setOnClickListener(v -> finish());
        // The outer save targets shipping; its done step runs only when the shipping save returns
        // "200".
        saveShipping_tV.setOnClickListener(v -> save(false, () -> {
            if (shippingCheck.isChecked()) {
                // A second request with the same field values, this time to the billing endpoint.
                // close waits for its own "200".
                save(true, this::close);
            } else {
                startActivity(new Intent(context, BillingActivity.class));
                // Finishing here means Back from the billing screen does not return to this form.
                finish();
            }
        }));
    }

    /**
     * Fixes the shipping fields into the base save's parameter order, so the two calls above
     * differ only in the flag and done.
     */
    private void save(boolean billing, Runnable done) {
        save(billing, shippingFName_tV, shippingLName_tV, shippingMobile_tV, shippingHouse_tV,
                shippingLandMark_tV, addressNameOptional, done);
    }
}
