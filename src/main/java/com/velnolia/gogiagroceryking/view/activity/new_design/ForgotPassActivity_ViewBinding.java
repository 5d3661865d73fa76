/*
 * Binds the three views of ForgotPassActivity into its fields with ButterKnife, then clears them
 * again. Each lookup throws if the id is missing or the view has another type. unbind() nulls the
 * stored target before it clears the fields, so it can succeed at most once per binding.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class ForgotPassActivity_ViewBinding implements Unbinder {
  private ForgotPassActivity target;

  @UiThread
  public ForgotPassActivity_ViewBinding(ForgotPassActivity target) {
    // Searches the whole window, so the activity's content view must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassActivity_ViewBinding(ForgotPassActivity target, View source) {
    this.target = target;

    target.backForgot = Utils.findRequiredViewAsType(source, R.id.backForgot, "field 'backForgot'", ImageView.class);
    target.enterMailForgot_et = Utils.findRequiredViewAsType(source, R.id.enterMailForgot_et, "field 'enterMailForgot_et'", EditText.class);
    target.submitForgot_btn = Utils.findRequiredViewAsType(source, R.id.submitForgot_btn, "field 'submitForgot_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() hits the check above instead of clearing the fields
    // again.
    this.target = null;

    target.backForgot = null;
    target.enterMailForgot_et = null;
    target.submitForgot_btn = null;
  }
}
