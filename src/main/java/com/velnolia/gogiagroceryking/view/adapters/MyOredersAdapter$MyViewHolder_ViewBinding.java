/*
 * Connects the four order-stage icons of a MyOredersAdapter row holder to their views, and
 * releases them later. The constructor looks up ids iv_1 to iv_4 in the row view. Each view must
 * exist and be an ImageView, and it is stored in the matching holder field. unbind sets those
 * fields and the stored target to null.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class MyOredersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyOredersAdapter.MyViewHolder target;

  @UiThread
  public MyOredersAdapter$MyViewHolder_ViewBinding(MyOredersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or has the
    // wrong type.
    target.ivPlaced = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivPlaced'", ImageView.class);
    target.ivPacked = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivPacked'", ImageView.class);
    target.ivOnTheWay = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'ivOnTheWay'", ImageView.class);
    target.ivDelivered = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'ivDelivered'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOredersAdapter.MyViewHolder target = this.target;
    // Bindings can be released only once. A second unbind finds the target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlaced = null;
    target.ivPacked = null;
    target.ivOnTheWay = null;
    target.ivDelivered = null;
  }
}
