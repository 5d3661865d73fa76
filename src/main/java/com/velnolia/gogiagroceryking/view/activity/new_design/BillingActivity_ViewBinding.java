/*
 * Binds BillingActivity's billing form by resource id and clears it on unbind. The form consists
 * of a back layout, text inputs for name, mobile, house, city, pin code and landmark, a save text,
 * and spinners for area, state, city and pin code, each paired with a RelativeLayout field. The
 * activity's field types must accept the classes passed here, since each view is cast at bind
 * time. The binding keeps the activity until unbind, which succeeds only once.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class BillingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is nulled by unbind, which is what makes a second unbind
   * throw.
   */
  private BillingActivity target;

  @UiThread
  public BillingActivity_ViewBinding(BillingActivity target) {
    // Uses the decor view, so it must run after setContentView has inflated the form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingActivity_ViewBinding(BillingActivity target, View source) {
    this.target = target;

    // The back control is bound as a RelativeLayout, not an image, so the activity's backBilling
    // field must be a RelativeLayout or one of its supertypes.
    target.backBilling = Utils.findRequiredViewAsType(source, R.id.backBilling, "field 'backBilling'", RelativeLayout.class);
    target.addressNameOptional_billing = Utils.findRequiredViewAsType(source, R.id.addressNameOptional_billing, "field 'addressNameOptional_billing'", EditText.class);
    target.billingFName_tV = Utils.findRequiredViewAsType(source, R.id.billingFName_tV, "field 'billingFName_tV'", EditText.class);
    target.billingLName_tV = Utils.findRequiredViewAsType(source, R.id.billingLName_tV, "field 'billingLName_tV'", EditText.class);
    target.billingMobile_tV = Utils.findRequiredViewAsType(source, R.id.billingMobile_tV, "field 'billingMobile_tV'", EditText.class);
    target.billingHouse_tV = Utils.findRequiredViewAsType(source, R.id.billingHouse_tV, "field 'billingHouse_tV'", EditText.class);
    // City and pin code appear both here as EditText fields and further down as spinners under
    // different ids, so each has two separate fields in the activity.
    target.billingCity_tV = Utils.findRequiredViewAsType(source, R.id.billingCity_tV, "field 'billingCity_tV'", EditText.class);
    target.billingPinCode_tV = Utils.findRequiredViewAsType(source, R.id.billingPinCode_tV, "field 'billingPinCode_tV'", EditText.class);
    target.areaLayout_billing = Utils.findRequiredViewAsType(source, R.id.areaLayout_billing, "field 'areaLayout_billing'", RelativeLayout.class);
    // Spinners are bound as AppCompatSpinner; a plain Spinner widget under this id would still
    // pass, because AppCompatSpinner extends Spinner, but a view of any other class fails the type
    // check.
    target.billingArea_spinner = Utils.findRequiredViewAsType(source, R.id.billingArea_spinner, "field 'billingArea_spinner'", AppCompatSpinner.class);
    target.billingLandMark_tV = Utils.findRequiredViewAsType(source, R.id.billingLandMark_tV, "field 'billingLandMark_tV'", EditText.class);
    target.saveBilling_tV = Utils.findRequiredViewAsType(source, R.id.saveBilling_tV, "field 'saveBilling_tV'", TextView.class);
    // State, city and pin code each have a spinner field plus a RelativeLayout field
    // (state_layout, cityLayout, pincodeLayout), so the activity can work on the layout separately
    // from the spinner.
    target.spinner_state = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinner_state'", AppCompatSpinner.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", RelativeLayout.class);
    target.shippingCity_spinner = Utils.findRequiredViewAsType(source, R.id.shippingCity_spinner, "field 'shippingCity_spinner'", AppCompatSpinner.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", RelativeLayout.class);
    target.shippingPinCode_spinner = Utils.findRequiredViewAsType(source, R.id.shippingPinCode_spinner, "field 'shippingPinCode_spinner'", AppCompatSpinner.class);
    target.pincodeLayout = Utils.findRequiredViewAsType(source, R.id.pincodeLayout, "field 'pincodeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, releasing the activity's hold on the
    // form's views.
    target.backBilling = null;
    target.addressNameOptional_billing = null;
    target.billingFName_tV = null;
    target.billingLName_tV = null;
    target.billingMobile_tV = null;
    target.billingHouse_tV = null;
    target.billingCity_tV = null;
    target.billingPinCode_tV = null;
    target.areaLayout_billing = null;
    target.billingArea_spinner = null;
    target.billingLandMark_tV = null;
    target.saveBilling_tV = null;
    target.spinner_state = null;
    target.state_layout = null;
    target.shippingCity_spinner = null;
    target.cityLayout = null;
    target.shippingPinCode_spinner = null;
    target.pincodeLayout = null;
  }
}
