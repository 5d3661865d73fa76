/*
 * Finds AddBalanceToWalletActivity's back icon, header text and WebView by id, assigns them into
 * its fields, and nulls them again on unbind. Every lookup goes through
 * Utils.findRequiredViewAsType, so a missing or wrongly typed view stops construction with an
 * error naming the field.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class AddBalanceToWalletActivity_ViewBinding implements Unbinder {
  private AddBalanceToWalletActivity target;

  @UiThread
  public AddBalanceToWalletActivity_ViewBinding(AddBalanceToWalletActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBalanceToWalletActivity_ViewBinding(AddBalanceToWalletActivity target, View source) {
    this.target = target;

    target.backPayment = Utils.findRequiredViewAsType(source, R.id.backPayment, "field 'backPayment'", ImageView.class);
    target.tv_activity_header = Utils.findRequiredViewAsType(source, R.id.tv_activity_header, "field 'tv_activity_header'", TextView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBalanceToWalletActivity target = this.target;
    // unbind works once: a null target marks it as done, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPayment = null;
    target.tv_activity_header = null;
    target.webView1 = null;
  }
}
