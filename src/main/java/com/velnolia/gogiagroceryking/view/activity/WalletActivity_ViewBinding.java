/*
 * Binds the eight views of WalletActivity by id into its fields and releases them in unbind. The
 * one-argument constructor searches the activity's window decor view, so it works only after
 * setContentView has inflated the layout. Before that, every required lookup would fail. The
 * two-argument form lets a caller supply any other root view to search instead.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws an exception naming the field if the id is missing or the
    // view is not of the given class. Once the constructor returns, all eight fields are non-null,
    // which WalletActivity relies on in onCreate and onStart.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_total_balance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tv_total_balance'", TextView.class);
    target.rl_add_money = Utils.findRequiredViewAsType(source, R.id.rl_add_money, "field 'rl_add_money'", RelativeLayout.class);
    target.rv_transection_list = Utils.findRequiredViewAsType(source, R.id.rv_transection_list, "field 'rv_transection_list'", RecyclerView.class);
    target.tv_login_btn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tv_login_btn'", TextView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.nested_scrole_view = Utils.findRequiredViewAsType(source, R.id.nested_scrole_view, "field 'nested_scrole_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Any use of them
    // after unbind would then meet null.
    target.back = null;
    target.progressBar = null;
    target.tv_total_balance = null;
    target.rl_add_money = null;
    target.rv_transection_list = null;
    target.tv_login_btn = null;
    target.ll_message = null;
    target.nested_scrole_view = null;
  }
}
