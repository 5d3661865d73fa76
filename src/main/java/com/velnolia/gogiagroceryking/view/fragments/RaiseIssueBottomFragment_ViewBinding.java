/*
 * ButterKnife binding for RaiseIssueBottomFragment: the constructor looks up its five views by id
 * in the inflated layout and assigns them to the fragment's fields, and unbind sets those fields
 * back to null once.
 */
package com.velnolia.gogiagroceryking.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class RaiseIssueBottomFragment_ViewBinding implements Unbinder {
  private RaiseIssueBottomFragment target;

  @UiThread
  public RaiseIssueBottomFragment_ViewBinding(RaiseIssueBottomFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the given class. The quoted
    // text names the field in that message.
    target.visitStatusSpinner = Utils.findRequiredViewAsType(source, R.id.visitStatusSpinner, "field 'visitStatusSpinner'", Spinner.class);
    target.rl_select_document = Utils.findRequiredViewAsType(source, R.id.rl_select_document, "field 'rl_select_document'", RelativeLayout.class);
    target.tv_document = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'tv_document'", TextView.class);
    target.iv_document = Utils.findRequiredViewAsType(source, R.id.iv_document, "field 'iv_document'", ImageView.class);
    target.card_submit = Utils.findRequiredViewAsType(source, R.id.card_submit, "field 'card_submit'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseIssueBottomFragment target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so this binding
    // keeps no hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitStatusSpinner = null;
    target.rl_select_document = null;
    target.tv_document = null;
    target.iv_document = null;
    target.card_submit = null;
  }
}
