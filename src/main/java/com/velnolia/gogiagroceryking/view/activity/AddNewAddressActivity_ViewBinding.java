/*
 * Binds the address screen's views into its package-visible fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root and hands off to the
 * two-argument one. That constructor looks up each view by id and assigns it to the matching
 * field. unbind nulls the same fields, and it may run once.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // class; the quoted field name is included in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.rb_others = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'rb_others'", RadioButton.class);
    target.til_ownlabl = Utils.findRequiredViewAsType(source, R.id.til_ownlabl, "field 'til_ownlabl'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etstreet = Utils.findRequiredViewAsType(source, R.id.etstreet, "field 'etstreet'", EditText.class);
    target.etflat = Utils.findRequiredViewAsType(source, R.id.etflat, "field 'etflat'", EditText.class);
    target.etLocal = Utils.findRequiredViewAsType(source, R.id.etLocal, "field 'etLocal'", EditText.class);
    target.rg_address_type = Utils.findRequiredViewAsType(source, R.id.rg_address_type, "field 'rg_address_type'", RadioGroup.class);
    target.rg_person_header = Utils.findRequiredViewAsType(source, R.id.rg_person_header, "field 'rg_person_header'", RadioGroup.class);
    target.card_continue = Utils.findRequiredViewAsType(source, R.id.card_continue, "field 'card_continue'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call hits the check above.
    this.target = null;

    // Nulling the fields lets the views be collected, and any use after unbind gets a
    // NullPointerException.
    target.back = null;
    target.rb_others = null;
    target.til_ownlabl = null;
    target.etName = null;
    target.etstreet = null;
    target.etflat = null;
    target.etLocal = null;
    target.rg_address_type = null;
    target.rg_person_header = null;
    target.card_continue = null;
  }
}
