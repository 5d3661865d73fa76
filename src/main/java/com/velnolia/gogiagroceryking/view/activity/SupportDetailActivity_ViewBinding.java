/*
 * Binds three views of a SupportDetailActivity into its fields on construction and clears them
 * again in unbind. The one-argument constructor searches the activity's whole window decor view.
 * The two-argument constructor searches whatever root view is passed in.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class SupportDetailActivity_ViewBinding implements Unbinder {
  private SupportDetailActivity target;

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another class, so the fields are non-null once construction returns. Note that
    // ivBack is read from R.id.backProfile.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.backProfile, "field 'ivBack'", ImageView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.card_raiseissue = Utils.findRequiredViewAsType(source, R.id.card_raiseissue, "field 'card_raiseissue'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDetailActivity target = this.target;
    // unbind works once per binding. The first call clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivBack = null;
    target.tv_question = null;
    target.card_raiseissue = null;
  }
}
