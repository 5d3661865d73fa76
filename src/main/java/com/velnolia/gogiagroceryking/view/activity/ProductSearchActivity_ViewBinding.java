/*
 * Fills ProductSearchActivity's view fields with views looked up by id and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root for the lookups; the
 * two-argument one finds each id under the given view and checks its type, and
 * findRequiredViewAsType throws if a view is missing, naming the field in the message. unbind
 * nulls every bound field, so the activity must not touch those views afterwards.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is what marks the bindings as already
   * released.
   */
  private ProductSearchActivity target;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Lookups run against the whole window, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.iv_serch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    target.et_search_key = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et_search_key'", EditText.class);
    target.tv_cart_qnt = Utils.findRequiredViewAsType(source, R.id.tv_cart_qnt, "field 'tv_cart_qnt'", TextView.class);
    target.tv_no_product_found = Utils.findRequiredViewAsType(source, R.id.tv_no_product_found, "field 'tv_no_product_found'", TextView.class);
    target.rl_right_cart_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_cart_icon, "field 'rl_right_cart_icon'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.iv_serch = null;
    target.et_search_key = null;
    target.tv_cart_qnt = null;
    target.tv_no_product_found = null;
    target.rl_right_cart_icon = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
