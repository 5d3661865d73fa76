/*
 * Looks up the back arrow and both text links of a ThankYouActivity by id, stores them in its
 * fields, and nulls them on unbind. The one-argument constructor searches the activity's decor
 * view, so it must run after setContentView.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class ThankYouActivity_ViewBinding implements Unbinder {
  private ThankYouActivity target;

  @UiThread
  public ThankYouActivity_ViewBinding(ThankYouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThankYouActivity_ViewBinding(ThankYouActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the click listeners
    // set in onCreate never meet a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tv_continue_shopping = Utils.findRequiredViewAsType(source, R.id.tv_continue_shopping, "field 'tv_continue_shopping'", TextView.class);
    target.tv_check_order_stat = Utils.findRequiredViewAsType(source, R.id.tv_check_order_stat, "field 'tv_check_order_stat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThankYouActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_continue_shopping = null;
    target.tv_check_order_stat = null;
  }
}
