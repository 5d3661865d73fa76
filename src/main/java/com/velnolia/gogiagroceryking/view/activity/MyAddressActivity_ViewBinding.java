/*
 * Binds the address list screen's back button, add-address row and address RecyclerView into
 * MyAddressActivity fields. unbind() nulls them again and throws if called twice, because it
 * clears the stored target first.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    this.target = target;

    // The field back is read from id iv_back. A layout without any of these three ids makes the
    // binding throw.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.ll_add_new_address = Utils.findRequiredViewAsType(source, R.id.ll_add_new_address, "field 'll_add_new_address'", LinearLayout.class);
    target.rv_my_addresses = Utils.findRequiredViewAsType(source, R.id.rv_my_addresses, "field 'rv_my_addresses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ll_add_new_address = null;
    target.rv_my_addresses = null;
  }
}
