/*
 * Billing address screen built on the shared form. It binds its layout, starts the spinner chain,
 * and sends the shared save as a billing address, then calls close after a "200" reply.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;

/**
 * The billing address, checked and saved as the shipping form does. City and pincode come from the
 * shared spinners; billingCity_tV, billingPinCode_tV and the area row stay hidden in the layout.
 */
public class BillingActivity extends AddressFormActivity {

    @BindView(R.id.backBilling)
    RelativeLayout backBilling;
    @BindView(R.id.addressNameOptional_billing)
    EditText addressNameOptional_billing;
    @BindView(R.id.billingFName_tV)
    EditText billingFName_tV;
    @BindView(R.id.billingLName_tV)
    EditText billingLName_tV;
    @BindView(R.id.billingMobile_tV)
    EditText billingMobile_tV;
    @BindView(R.id.billingHouse_tV)
    EditText billingHouse_tV;
    @BindView(R.id.billingCity_tV)
    EditText billingCity_tV;
    @BindView(R.id.billingPinCode_tV)
    EditText billingPinCode_tV;
    @BindView(R.id.areaLayout_billing)
    RelativeLayout areaLayout_billing;
    @BindView(R.id.billingArea_spinner)
    AppCompatSpinner billingArea_spinner;
    @BindView(R.id.billingLandMark_tV)
    EditText billingLandMark_tV;
    @BindView(R.id.saveBilling_tV)
    TextView saveBilling_tV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        // Binding must come before setSpinners, because setSpinners reads the bound spinners and
        // layouts.
        ButterKnife.bind(this);
        setSpinners();

        // Back just closes the screen, without the order-review redirect that close does.
        backBilling.setOnClickListener(v -> finish());
        // The true flag selects the billing endpoint. The fields are passed in the base's order:
        // first name, last name, mobile, house, landmark, address name.
        saveBilling_tV.setOnClickListener(v -> save(true, billingFName_tV, billingLName_tV,
                billingMobile_tV, billingHouse_tV, billingLandMark_tV, addressNameOptional_billing,
                this::close));
    }
}
