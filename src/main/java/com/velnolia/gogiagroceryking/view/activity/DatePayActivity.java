/*
 * Checkout screen for picking a delivery date and a payment method. The date picker writes into
 * myCalendar and the date label. Each payment radio button records a method string and updates the
 * indicator icon or the wallet balance. Continue moves on to the thank-you screen once a date
 * label and a method are present. The listeners must be attached before rv_cod is checked, because
 * that check is what sets the starting method.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.api_models.orderReview.Shippingtype;
import com.velnolia.gogiagroceryking.view.adapters.TimeSlotAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePayActivity extends AppCompatActivity {
    @BindView(R.id.time_slot)
    RecyclerView time_slot;
    @BindView(R.id.address_slots)
    RecyclerView address_slots;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.iv_select_date)
    ImageView iv_select_date;
    @BindView(R.id.rl_select_date)
    RelativeLayout rl_select_date;
    @BindView(R.id.ll_add_new_address)
    LinearLayout ll_add_new_address;
    @BindView(R.id.tv_date)
    TextView tv_date;
    String dateStr = "04/05/2010";
    /**
     * Shared by setDate and dateSetListener, so reopening the picker starts on the last chosen day
     * instead of today.
     */
    final Calendar myCalendar = Calendar.getInstance();
    Context context;
    private TimeSlotAdapter timeSlotAdapter;
    @BindView(R.id.tv_wallet_balance)
    TextView tv_wallet_balance;
    @BindView(R.id.rb_mywallet)
    RadioButton rb_mywallet;
    @BindView(R.id.rb_paytm)
    RadioButton rb_paytm;
    @BindView(R.id.rv_cod)
    RadioButton rv_cod;
    @BindView(R.id.card_continue)
    CardView card_continue;
    @BindView(R.id.iv_payment_indicate)
    ImageView iv_payment_indicate;
    /**
     * Set only by the checked branches below and never cleared, so it keeps the last selected
     * method.
     */
    String paymethod = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_pay);
        ButterKnife.bind(this);
        context = this;
        // Hidden at first and shown only while the wallet option is checked.
        tv_wallet_balance.setVisibility(View.GONE);
        back.setOnClickListener(view -> {
            finish();
        });
        // The date is checked before the method, so with both missing only the date message
        // appears. The date label is empty until the first pick.
        card_continue.setOnClickListener(view -> {
            if (tv_date.getText().toString().isEmpty()) {
                Toast.makeText(context, "Please Select Date First", Toast.LENGTH_SHORT).show();

            } else if (paymethod.isEmpty()) {
                Toast.makeText(context, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
            }else {
                startActivity(new Intent(context, ThankYouActivity.class));
            }

        });
        // Item clicks are accepted but have no effect here.
        timeSlotAdapter = new TimeSlotAdapter(context, new TimeSlotAdapter.SmallItemClickListener() {
            @Override
            public void onItemClick(Shippingtype shippingtype, int position, String type) {

            }
        });
        // Unchecking does nothing; the next checked option replaces paymethod and the icon.
        rb_paytm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    paymethod = "paytm";
                    Glide.with(context).load(getResources().getDrawable(R.drawable.paytm_ic)).into(iv_payment_indicate);

                }
            }
        });
        // Unchecking the wallet brings the indicator image back, so the icon loaded by paytm or
        // cod shows again.
        rb_mywallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    iv_payment_indicate.setVisibility(View.GONE);
                    tv_wallet_balance.setVisibility(View.VISIBLE);
                    paymethod = "wallet";

                }else {
                    tv_wallet_balance.setVisibility(View.GONE);
                    iv_payment_indicate.setVisibility(View.VISIBLE);
                }
            }
        });
        // Loads the cash-on-delivery icon into the same indicator view.
        rv_cod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    Glide.with(context).load(getResources().getDrawable(R.drawable.cod_ic)).into(iv_payment_indicate);
                    paymethod = "cod";

                }
            }
        });
        time_slot.setLayoutManager(new LinearLayoutManager(context));
        time_slot.setAdapter(timeSlotAdapter);
        ll_add_new_address.setOnClickListener(view -> {
            startActivity(new Intent(context, AddNewAddressActivity.class));
        });
        rl_select_date.setOnClickListener(view -> {
            setDate();
        });
        iv_select_date.setOnClickListener(view -> {
            setDate();
        });

        // Runs after the listeners are registered, so the cod listener fires and paymethod starts
        // as "cod".
        rv_cod.setChecked(true);

    }

    /**
     * Field initialiser, so it exists before onCreate; it keeps a reference to this activity
     * through myCalendar and updateLabel.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    /**
     * Builds a new dialog on every click, starting from the current value of myCalendar.
     */
    private void setDate() {

        DatePickerDialog d = new DatePickerDialog(context, dateSetListener, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // past days cannot be picked
        d.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        d.show();
    }

    /**
     * The picked month index is zero-based, so index 2 with day 7 shows as 03/07 followed by a
     * two-digit year. The separator comes from the pattern, not from the locale.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tv_date.setText(sdf.format(myCalendar.getTime()));

    }

}
