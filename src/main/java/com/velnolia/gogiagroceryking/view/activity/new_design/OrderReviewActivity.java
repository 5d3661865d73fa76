/*
 * Shows a checkout review for the cart stored in preferences, lets the user pick a delivery date,
 * time slot and payment, and then opens PaymentActivity. onCreate binds the views, reads the user
 * and cart ids, and requests the review with no date, which fills the address, totals and product
 * list. The calendar dialog can be opened from the date row, the time selector, a failed
 * place-order check, or the first scroll that brings the selector into view. Confirming a date
 * there requests the review again for that date and fills the slot list. The slot adapter's
 * callback stores the chosen slot id, which place-order needs along with the cash-on-delivery
 * button.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.OrderShippingSlot;
import com.velnolia.gogiagroceryking.model.api_models.orderReview.OrderReview;
import com.velnolia.gogiagroceryking.model.api_models.orderReview.ShippingaddressReview;
import com.velnolia.gogiagroceryking.model.api_models.orderReview.Shippingtype;
import com.velnolia.gogiagroceryking.view.adapters.ProductListOrderReviewAdapter;
import com.velnolia.gogiagroceryking.view.adapters.TimeSlotAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderReviewActivity extends AppCompatActivity {

    @BindView(R.id.backOrderReview)
    ImageView backOrderReview;
    private Context context;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fullNameReview_tV)
    TextView fullNameReview_tV;
    @BindView(R.id.mobileReview_tV)
    TextView mobileReview_tV;
    @BindView(R.id.addressReview_tV)
    TextView addressReview_tV;
    @BindView(R.id.orderReviewRecycler)
    RecyclerView orderReviewRecycler;
    @BindView(R.id.deliverySlotRecycler)
    RecyclerView deliverySlotRecycler;
    @BindView(R.id.cod_radioButton)
    RadioButton cod_radioButton;
    @BindView(R.id.online_radioButton)
    RadioButton online_radioButton;
    @BindView(R.id.paytm_radioButton)
    RadioButton paytm_radioButton;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.subTotalReview_tV)
    TextView subTotalReview_tV;
    @BindView(R.id.shipCouponReview_tV)
    TextView shipCouponReview_tV;
    @BindView(R.id.shipChargeReview_tV)
    TextView shipChargeReview_tV;
    @BindView(R.id.shipWalletReview_tV)
    TextView shipWalletReview_tV;
    @BindView(R.id.shipRegistrationReview_tV)
    TextView shipRegistrationReview_tV;
    @BindView(R.id.totalPayableReview_tV)
    TextView totalPayableReview_tV;
    @BindView(R.id.editAddress_iV)
    ImageView editAddress_iV;
    @BindView(R.id.placeOrder_tV)
    TextView placeOrder_tV;
    @BindView(R.id.calender)
    ImageView calender;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.calView)
    RelativeLayout calView;
    @BindView(R.id.registrationLayout)
    RelativeLayout registrationLayout;
    @BindView(R.id.walletLayout)
    RelativeLayout walletLayout;
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;
    private String payType = "";
    private ProductListOrderReviewAdapter recyclerAdapterOrderReview;
    private TimeSlotAdapter timeSlotAdapter;
    /**
     * date holds the chosen day as yyyy-MM-dd. It stays null until a day is tapped or the dialog's
     * OK supplies today, and then keeps its value for later openings. slotId stays empty until the
     * slot adapter reports a selection, and place-order tests exactly that emptiness.
     */
    private String date, slotId = "";
    private static final String TAG = OrderReviewActivity.class.getName();
    /**
     * Both ids are read once in onCreate and sent with every review and charge request.
     */
    private String userID = "";
    private String cartID = "";
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Bound to the same id as tv_select_time, so both fields hold the same view.
     */
    @BindView(R.id.tv_select_time)
    public TextView slotText;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    /**
     * Set true in onCreate and cleared the first time the scroll listener opens the calendar, so
     * the automatic opening happens at most once per activity instance.
     */
    private boolean isfistTimeOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this);

        context = this;
        isfistTimeOpened = true;
        userID = AppPref.instance(context).getValue(AppConstants.USER_ID);
        cartID = AppPref.instance(context).getValue(AppConstants.CART_ID);

        deliverySlotRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        orderReviewRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts the dateless review request; the slot list is filled only later, once a date is
        // confirmed.
        showData();
        backOrderReview.setOnClickListener(v -> {
            finish();
        });
        calView.setOnClickListener(v -> {
            openCalenderView();
        });
        tv_select_time.setOnClickListener(v -> {
            openCalenderView();
        });
        editAddress_iV.setOnClickListener(v -> {

            // Stores "0" as the flag value before ShippingActivity is started.
            AppPref.instance(OrderReviewActivity.this.context).setFlagValue("0");
            startActivity(new Intent(OrderReviewActivity.this.context, ShippingActivity.class));
        });

        // Created after showData() starts, but it is only handed to the recycler in
        // showShippingSlot, which runs after a date is confirmed and so always finds it set.
        timeSlotAdapter = new TimeSlotAdapter(context, new TimeSlotAdapter.SmallItemClickListener() {
            @Override
            public void onItemClick(Shippingtype service, int clickType, String slotId) {
                // Only SLOT_SELECTED is taken as a real selection; any other value leaves the
                // stored slotId unchanged.
                if (clickType == TimeSlotAdapter.SLOT_SELECTED)
                    OrderReviewActivity.this.slotId = slotId;
            }
        });

        placeOrder_tV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. A missing slot shows the prompt and reopens the calendar.
                // After that, only a checked cash-on-delivery button lets the order go on, and
                // either of the other two payment buttons leads to the pay-option prompt.
                if (slotId.isEmpty()) {
                    Toast.makeText(OrderReviewActivity.this, "Please select time slot", Toast.LENGTH_SHORT).show();
                    openCalenderView();
                } else if (!cod_radioButton.isChecked()) {
                    Toast.makeText(OrderReviewActivity.this, "Please select pay option", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the slot id goes into the intent; the date and totals are not passed.
                    Intent intent = new Intent(OrderReviewActivity.this, PaymentActivity.class);
                    intent.putExtra(AppConstants.SHIPPING_TYPE, slotId);
                    startActivity(intent);
                }
            }
        });

        // View.setOnScrollChangeListener exists from API 23, so on older devices the calendar
        // never opens by itself on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    Log.d(TAG, ": x :" + scrollX + "y : " + scrollY);

                    // Open the calendar once, the first time the time selector scrolls fully into view
                    if (isViewVisible(tv_select_time)) {
                        if (isfistTimeOpened) {
                            openCalenderView();
                            isfistTimeOpened = false;
                        }

                        Log.d(TAG, ": focus :" + isViewVisible(tv_select_time));
                    } else {
                        Log.d(TAG, ": focus :" + isViewVisible(tv_select_time));
                    }
                }
            });
        }

    }

    /**
     * Returns true only when the view lies strictly inside the scroll view's visible rectangle.
     * getDrawingRect gives that rectangle in scrolled coordinates, and getY() gives the view's top
     * relative to its parent. For example, a scroll view 1200 px high scrolled by 600 gives top
     * 600 and bottom 1800. A 100 px view at 900 then counts as visible, while one at 1750 does
     * not, because its bottom of 1850 exceeds 1800.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        scrollView.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();
        if (scrollBounds.top < top && scrollBounds.bottom > bottom) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new dialog on each call. The calendar starts at today and cannot go earlier,
     * because both the shown date and the minimum date come from the current time.
     */
    private void openCalenderView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.preview_calender_dialog, null);
        builder.setView(dialogView);
        CalendarView simpleCalendarView;
        TextView okButton;
        simpleCalendarView = dialogView.findViewById(R.id.simpleCalendarView);
        okButton = dialogView.findViewById(R.id.okButton);
        simpleCalendarView.setDate(System.currentTimeMillis());
        simpleCalendarView.setShowWeekNumber(true);
        simpleCalendarView.setMinDate(Calendar.getInstance().getTimeInMillis());
        simpleCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int year,
                                            int month, int dayOfMonth) {
                // CalendarView months are zero-based, so month + 1 is printed, with a leading zero
                // below 10. For example, month 8 gives -09 and day 5 gives -05, which forms a
                // yyyy-MM-dd string.
                String monthPart = (month < 9 ? "-0" : "-") + (month + 1);
                String dayPart = (dayOfMonth < 10 ? "-0" : "-") + dayOfMonth;
                date = year + monthPart + dayPart;
                Log.d("tag", "onSelectedDayChange: " + year + " month is: " + month + "date is: " + dayOfMonth);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Attached after show(); this works because the button view exists as soon as the layout
        // is inflated.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // If no day has been tapped in any opening so far, today is formatted in the same
                // yyyy-MM-dd form that the calendar listener builds.
                if (date == null) {
                    Date currentTime = Calendar.getInstance().getTime();

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = simpleDateFormat.format(currentTime);
                    date = formattedDate;
                    showShippingSlot(date);
                    textDate.setText("Delivery Date : " + date);
                } else {
                    showShippingSlot(date);
                    textDate.setText("Delivery Date : " + date);
                }
                Log.d("tag", "onClick: " + date);
            }
        });
    }

    /**
     * Requests the order review for the given date and shows its shipping types as selectable
     * slots. Only the status string "200" counts as success. A transport failure only hides the
     * progress bar, which leaves the previous slot list in place.
     */
    private void showShippingSlot(String date) {
        progressBar.setVisibility(View.VISIBLE);
        Call<OrderReview> call = RestManager.instanceOf().getOrderReview(userID, cartID, date);
        call.enqueue(new Callback<OrderReview>() {
            @Override
            public void onResponse(Call<OrderReview> call, Response<OrderReview> response) {
                OrderReview orderReview = response.body();
                // A null body, such as on an HTTP error, is handled like any other failed status.
                if (orderReview != null && orderReview.getStatus().equals("200")) {
                    progressBar.setVisibility(View.GONE);
                    deliverySlotRecycler.setVisibility(View.VISIBLE);
                    // The adapter is attached only when slots exist, yet setServices below
                    // replaces its data in every success case, even with an empty or null list.
                    if ((orderReview.getShippingtype() != null) && (!orderReview.getShippingtype().isEmpty())) {
                        deliverySlotRecycler.setAdapter(timeSlotAdapter);
                    }
                    timeSlotAdapter.setServices(orderReview.getShippingtype());

                } else {
                    progressBar.setVisibility(View.GONE);
                    // Hidden until a later date returns slots.
                    deliverySlotRecycler.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<OrderReview> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Requests the charges for the given date and fills the same total views as showData(), with
     * amounts shown behind a rupee sign. Unlike showData(), no branch here sets a row back to
     * visible, so a row hidden earlier stays hidden.
     */
    public void showOrderShippingCharges(String date) {
        progressBar.setVisibility(View.VISIBLE);
        Call<OrderShippingSlot> call = RestManager.instanceOf().getShipCharges(userID, cartID, date);
        call.enqueue(new Callback<OrderShippingSlot>() {
            @Override
            public void onResponse(Call<OrderShippingSlot> call, Response<OrderShippingSlot> response) {
                OrderShippingSlot orderShippingSlot = response.body();
                if (orderShippingSlot != null && orderShippingSlot.getStatus().equals("200")) {
                    progressBar.setVisibility(View.GONE);
                    subTotalReview_tV.setText("₹ " + orderShippingSlot.getSubtotal());
                    // Amounts arrive as strings. A null value or exactly "0" hides the coupon row,
                    // while "0.00" would still be shown.
                    if ((orderShippingSlot.getCoupondiscount() != null) && (!orderShippingSlot.getCoupondiscount().equals("0"))) {
                        shipCouponReview_tV.setText("₹ " + orderShippingSlot.getCoupondiscount());
                    } else {
                        couponLayout.setVisibility(View.GONE);
                    }
                    // A missing, empty or "0" shipping price shows FREE rather than hiding the
                    // row.
                    if ((orderShippingSlot.getShippingprice() != null) && (!orderShippingSlot.getShippingprice().isEmpty()) && (!orderShippingSlot.getShippingprice().equals("0"))) {
                        shipChargeReview_tV.setText("₹ " + orderShippingSlot.getShippingprice());

                    } else {
                        shipChargeReview_tV.setText("FREE");
                    }
                    if ((orderShippingSlot.getUserWallet() != null) && (!orderShippingSlot.getUserWallet().isEmpty()) && (!orderShippingSlot.getUserWallet().equals("0"))) {
                        shipWalletReview_tV.setText("₹ " + orderShippingSlot.getUserWallet());
                    } else {
                        walletLayout.setVisibility(View.GONE);
                    }
                    if ((orderShippingSlot.getRegWalletDiscount() != null) && (!orderShippingSlot.getRegWalletDiscount().isEmpty()) && (!orderShippingSlot.getRegWalletDiscount().equals("0"))) {
                        shipRegistrationReview_tV.setText("₹ " + orderShippingSlot.getRegWalletDiscount());
                    } else {
                        registrationLayout.setVisibility(View.GONE);
                    }

                    totalPayableReview_tV.setText("₹ " + orderShippingSlot.getTotalcost());


                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OrderShippingSlot> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the review with an empty date to fill the address, totals and product list at
     * start-up. It does not touch the slot list.
     */
    private void showData() {
        progressBar.setVisibility(View.VISIBLE);
        Call<OrderReview> call = RestManager.instanceOf().getOrderReview(userID, cartID, "");
        call.enqueue(new Callback<OrderReview>() {
            @Override
            public void onResponse(Call<OrderReview> call, Response<OrderReview> response) {
                OrderReview orderReview = response.body();
                if (orderReview != null && orderReview.getStatus().equals("200")) {
                    progressBar.setVisibility(View.GONE);
                    if ((orderReview.getShippingaddress() != null) && (!orderReview.getShippingaddress().isEmpty())) {
                        List<ShippingaddressReview> shippingaddressReview = orderReview.getShippingaddress();
                        // Each address overwrites the same three views, so with several entries
                        // the last one stays on screen.
                        for (ShippingaddressReview s : shippingaddressReview) {
                            fullNameReview_tV.setText(s.getCustomername());
                            addressReview_tV.setText(s.getCustomeraddress());
                            mobileReview_tV.setText("Mobile No : " + s.getCustomermobile());
                        }
                    }

                    subTotalReview_tV.setText("₹ " + orderReview.getSubtotal());
                    if ((orderReview.getCoupondiscount() != null) && (!orderReview.getCoupondiscount().equals("0"))) {
                        shipCouponReview_tV.setText("₹ " + orderReview.getCoupondiscount());
                    } else {
                        couponLayout.setVisibility(View.GONE);
                    }
                    if ((orderReview.getShippingprice() != null) && (!orderReview.getShippingprice().isEmpty()) && (!orderReview.getShippingprice().equals("0"))) {
                        shipChargeReview_tV.setText("₹ " + orderReview.getShippingprice());

                    } else {
                        shipChargeReview_tV.setText("FREE");
                    }
                    if ((orderReview.getUserWallet() != null) && (!orderReview.getUserWallet().isEmpty()) && (!orderReview.getUserWallet().equals("0"))) {
                        shipWalletReview_tV.setText("₹ " + orderReview.getUserWallet());
                        // Only the wallet row is shown again here; once the coupon and
                        // registration rows are hidden, this method does not show them again.
                        walletLayout.setVisibility(View.VISIBLE);
                    } else {
                        walletLayout.setVisibility(View.GONE);
                    }
                    if ((orderReview.getRegWalletDiscount() != null) && (!orderReview.getRegWalletDiscount().isEmpty()) && (!orderReview.getRegWalletDiscount().equals("0"))) {
                        shipRegistrationReview_tV.setText("₹ " + orderReview.getRegWalletDiscount());
                    } else {
                        registrationLayout.setVisibility(View.GONE);
                    }

                    totalPayableReview_tV.setText("₹ " + orderReview.getTotalcost());

                    // The product adapter is created only when products exist; with none, the
                    // recycler keeps no adapter.
                    if ((orderReview.getProductdetails() != null) && (!orderReview.getProductdetails().isEmpty())) {
                        recyclerAdapterOrderReview = new ProductListOrderReviewAdapter(context, orderReview.getProductdetails());
                        orderReviewRecycler.setAdapter(recyclerAdapterOrderReview);
                        recyclerAdapterOrderReview.notifyDataSetChanged();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OrderReview> call, Throwable t) {
                // A failure only hides the spinner; no message is shown, and the views keep their
                // layout defaults.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
