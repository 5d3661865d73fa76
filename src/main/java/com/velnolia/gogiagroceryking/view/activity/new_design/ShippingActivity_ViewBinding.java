/*
 * Connects ShippingActivity's address form views to its fields, and nulls them again on unbind.
 * The constructor fetches each id under source with a checked cast that throws on a missing id or
 * a wrong view type. unbind copies the target, marks the binding as cleared and then nulls each
 * field. A second unbind throws. The one-argument constructor searches from the window's decor
 * view, so the activity's layout must be set before it runs.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class ShippingActivity_ViewBinding implements Unbinder {
  private ShippingActivity target;

  @UiThread
  public ShippingActivity_ViewBinding(ShippingActivity target) {
    // The decor view covers the whole window, including the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingActivity_ViewBinding(ShippingActivity target, View source) {
    this.target = target;

    // backShipping is bound as a RelativeLayout, not an image, so the layout must declare that
    // type or a subclass of it.
    target.backShipping = Utils.findRequiredViewAsType(source, R.id.backShipping, "field 'backShipping'", RelativeLayout.class);
    // The five form fields from here on are bound as EditText, so the layout views must be
    // editable text fields for the cast to succeed.
    target.addressNameOptional = Utils.findRequiredViewAsType(source, R.id.addressNameOptional, "field 'addressNameOptional'", EditText.class);
    target.shippingFName_tV = Utils.findRequiredViewAsType(source, R.id.shippingFName_tV, "field 'shippingFName_tV'", EditText.class);
    target.shippingLName_tV = Utils.findRequiredViewAsType(source, R.id.shippingLName_tV, "field 'shippingLName_tV'", EditText.class);
    target.shippingMobile_tV = Utils.findRequiredViewAsType(source, R.id.shippingMobile_tV, "field 'shippingMobile_tV'", EditText.class);
    target.shippingHouse_tV = Utils.findRequiredViewAsType(source, R.id.shippingHouse_tV, "field 'shippingHouse_tV'", EditText.class);
    target.shippingLandMark_tV = Utils.findRequiredViewAsType(source, R.id.shippingLandMark_tV, "field 'shippingLandMark_tV'", EditText.class);
    target.shippingCheck = Utils.findRequiredViewAsType(source, R.id.shippingCheck, "field 'shippingCheck'", CheckBox.class);
    target.saveShipping_tV = Utils.findRequiredViewAsType(source, R.id.saveShipping_tV, "field 'saveShipping_tV'", TextView.class);
    // Each of the three AppCompatSpinner fields, for state, city and pin code, is followed by its
    // own RelativeLayout, and each is bound by its own id.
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
    ShippingActivity target = this.target;
    // Throws on a repeated call, since target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views; reading a field after
    // this gives null.
    target.backShipping = null;
    target.addressNameOptional = null;
    target.shippingFName_tV = null;
    target.shippingLName_tV = null;
    target.shippingMobile_tV = null;
    target.shippingHouse_tV = null;
    target.shippingLandMark_tV = null;
    target.shippingCheck = null;
    target.saveShipping_tV = null;
    target.spinner_state = null;
    target.state_layout = null;
    target.shippingCity_spinner = null;
    target.cityLayout = null;
    target.shippingPinCode_spinner = null;
    target.pincodeLayout = null;
  }
}
