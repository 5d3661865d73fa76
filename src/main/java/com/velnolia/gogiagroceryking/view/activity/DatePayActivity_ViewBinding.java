/*
 * Binds every view field of the date and payment screen and clears them again. The one-argument
 * constructor takes the root from the activity's window and hands off to the two-argument one.
 * That constructor assigns each field by resource id, and a missing view or wrong type fails at
 * once. unbind clears the target reference and then nulls the same fields. Calling unbind a second
 * time throws.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class DatePayActivity_ViewBinding implements Unbinder {
  private DatePayActivity target;

  @UiThread
  public DatePayActivity_ViewBinding(DatePayActivity target) {
    // The decor view is searched, so ids anywhere in the window's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePayActivity_ViewBinding(DatePayActivity target, View source) {
    this.target = target;

    // Lookup order does not matter, since each lookup is independent; any one missing view stops
    // the binding with an exception.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.iv_select_date = Utils.findRequiredViewAsType(source, R.id.iv_select_date, "field 'iv_select_date'", ImageView.class);
    target.rl_select_date = Utils.findRequiredViewAsType(source, R.id.rl_select_date, "field 'rl_select_date'", RelativeLayout.class);
    target.ll_add_new_address = Utils.findRequiredViewAsType(source, R.id.ll_add_new_address, "field 'll_add_new_address'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
    target.rb_mywallet = Utils.findRequiredViewAsType(source, R.id.rb_mywallet, "field 'rb_mywallet'", RadioButton.class);
    target.rb_paytm = Utils.findRequiredViewAsType(source, R.id.rb_paytm, "field 'rb_paytm'", RadioButton.class);
    // The field rv_cod holds a RadioButton, despite its prefix, and the cast type here has to stay
    // RadioButton.
    target.rv_cod = Utils.findRequiredViewAsType(source, R.id.rv_cod, "field 'rv_cod'", RadioButton.class);
    target.iv_payment_indicate = Utils.findRequiredViewAsType(source, R.id.iv_payment_indicate, "field 'iv_payment_indicate'", ImageView.class);
    // Both lists are bound even though the activity only sets an adapter on time_slot.
    target.time_slot = Utils.findRequiredViewAsType(source, R.id.time_slot, "field 'time_slot'", RecyclerView.class);
    target.address_slots = Utils.findRequiredViewAsType(source, R.id.address_slots, "field 'address_slots'", RecyclerView.class);
    target.card_continue = Utils.findRequiredViewAsType(source, R.id.card_continue, "field 'card_continue'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePayActivity target = this.target;
    // Guards against double unbinding. Without it, the second call would null the fields of an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's listeners must not touch these fields, or they hit null
    // references.
    target.back = null;
    target.iv_select_date = null;
    target.rl_select_date = null;
    target.ll_add_new_address = null;
    target.tv_date = null;
    target.tv_wallet_balance = null;
    target.rb_mywallet = null;
    target.rb_paytm = null;
    target.rv_cod = null;
    target.iv_payment_indicate = null;
    target.time_slot = null;
    target.address_slots = null;
    target.card_continue = null;
  }
}
