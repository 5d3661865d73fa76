/*
 * Binds the back button and the list of the customer support screen, and clears them on unbind.
 * The one-argument constructor searches the window's decor view. A second unbind throws.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class CustomerSupportActivity_ViewBinding implements Unbinder {
  private CustomerSupportActivity target;

  @UiThread
  public CustomerSupportActivity_ViewBinding(CustomerSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSupportActivity_ViewBinding(CustomerSupportActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The field rv_support is filled from the view whose id is rv_qns, so renaming either one
    // needs this lookup changed too.
    target.rv_support = Utils.findRequiredViewAsType(source, R.id.rv_qns, "field 'rv_support'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv_support = null;
  }
}
