/*
 * Connects the order review screen's layout views to the matching fields of OrderReviewActivity,
 * and disconnects them again on unbind. The two-argument constructor looks up each id under
 * source. Utils.findRequiredViewAsType casts the result to the field's type and throws if the view
 * is missing or has another type. unbind clears every field that the constructor set, and it works
 * only once per binding. The one-argument constructor starts the search at the window's decor
 * view, so the activity must already have set its content view.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class OrderReviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards, which also marks the bindings as
   * already cleared.
   */
  private OrderReviewActivity target;

  @UiThread
  public OrderReviewActivity_ViewBinding(OrderReviewActivity target) {
    // The decor view is the root of the whole window, so the lookups also reach the layout given
    // to setContentView; if no content has been set yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReviewActivity_ViewBinding(OrderReviewActivity target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same fields.
    this.target = target;

    // The quoted field name is used only in the exception message, which names the field whose id
    // is missing or whose view has the wrong type.
    target.backOrderReview = Utils.findRequiredViewAsType(source, R.id.backOrderReview, "field 'backOrderReview'", ImageView.class);
    target.editAddress_iV = Utils.findRequiredViewAsType(source, R.id.editAddress_iV, "field 'editAddress_iV'", ImageView.class);
    target.fullNameReview_tV = Utils.findRequiredViewAsType(source, R.id.fullNameReview_tV, "field 'fullNameReview_tV'", TextView.class);
    target.addressReview_tV = Utils.findRequiredViewAsType(source, R.id.addressReview_tV, "field 'addressReview_tV'", TextView.class);
    target.mobileReview_tV = Utils.findRequiredViewAsType(source, R.id.mobileReview_tV, "field 'mobileReview_tV'", TextView.class);
    target.orderReviewRecycler = Utils.findRequiredViewAsType(source, R.id.orderReviewRecycler, "field 'orderReviewRecycler'", RecyclerView.class);
    target.subTotalReview_tV = Utils.findRequiredViewAsType(source, R.id.subTotalReview_tV, "field 'subTotalReview_tV'", TextView.class);
    target.shipChargeReview_tV = Utils.findRequiredViewAsType(source, R.id.shipChargeReview_tV, "field 'shipChargeReview_tV'", TextView.class);
    target.totalPayableReview_tV = Utils.findRequiredViewAsType(source, R.id.totalPayableReview_tV, "field 'totalPayableReview_tV'", TextView.class);
    // The three RelativeLayout fields here and below must be RelativeLayout, or a subclass of it,
    // in the layout; otherwise the cast inside the lookup fails.
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", RelativeLayout.class);
    target.shipCouponReview_tV = Utils.findRequiredViewAsType(source, R.id.shipCouponReview_tV, "field 'shipCouponReview_tV'", TextView.class);
    target.registrationLayout = Utils.findRequiredViewAsType(source, R.id.registrationLayout, "field 'registrationLayout'", RelativeLayout.class);
    target.shipRegistrationReview_tV = Utils.findRequiredViewAsType(source, R.id.shipRegistrationReview_tV, "field 'shipRegistrationReview_tV'", TextView.class);
    target.walletLayout = Utils.findRequiredViewAsType(source, R.id.walletLayout, "field 'walletLayout'", RelativeLayout.class);
    target.shipWalletReview_tV = Utils.findRequiredViewAsType(source, R.id.shipWalletReview_tV, "field 'shipWalletReview_tV'", TextView.class);
    // Together with slotText below, this is one of two fields bound to the id tv_select_time, so
    // both reference the same TextView instance.
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.calView = Utils.findRequiredViewAsType(source, R.id.calView, "field 'calView'", RelativeLayout.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", ImageView.class);
    target.deliverySlotRecycler = Utils.findRequiredViewAsType(source, R.id.deliverySlotRecycler, "field 'deliverySlotRecycler'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.online_radioButton = Utils.findRequiredViewAsType(source, R.id.online_radioButton, "field 'online_radioButton'", RadioButton.class);
    target.cod_radioButton = Utils.findRequiredViewAsType(source, R.id.cod_radioButton, "field 'cod_radioButton'", RadioButton.class);
    target.paytm_radioButton = Utils.findRequiredViewAsType(source, R.id.paytm_radioButton, "field 'paytm_radioButton'", RadioButton.class);
    target.placeOrder_tV = Utils.findRequiredViewAsType(source, R.id.placeOrder_tV, "field 'placeOrder_tV'", TextView.class);
    // The lookup uses R.id.tv_select_time, so a change made through slotText shows up on the same
    // view as tv_select_time.
    target.slotText = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'slotText'", TextView.class);
    // The field name and the id differ (progressBar against progress_bar); only the id decides
    // which view is found.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    OrderReviewActivity target = this.target;
    // A second call fails fast instead of nulling fields on an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so a stale field read
    // after unbind gives null rather than a detached view.
    target.backOrderReview = null;
    target.editAddress_iV = null;
    target.fullNameReview_tV = null;
    target.addressReview_tV = null;
    target.mobileReview_tV = null;
    target.orderReviewRecycler = null;
    target.subTotalReview_tV = null;
    target.shipChargeReview_tV = null;
    target.totalPayableReview_tV = null;
    target.couponLayout = null;
    target.shipCouponReview_tV = null;
    target.registrationLayout = null;
    target.shipRegistrationReview_tV = null;
    target.walletLayout = null;
    target.shipWalletReview_tV = null;
    target.tv_select_time = null;
    target.calView = null;
    target.textDate = null;
    target.calender = null;
    target.deliverySlotRecycler = null;
    target.radioGroup = null;
    target.online_radioButton = null;
    target.cod_radioButton = null;
    target.paytm_radioButton = null;
    target.placeOrder_tV = null;
    // slotText is cleared separately even though it shares its view with tv_select_time; each
    // field must be nulled on its own.
    target.slotText = null;
    target.progressBar = null;
    target.scrollView = null;
  }
}
