/*
 * Finds ChangePasswordActivity's old, new and confirm password inputs, submit card, progress bar
 * and back icon by id, assigns them into its fields, and nulls them on unbind. Lookups go through
 * Utils.findRequiredViewAsType, so a missing or wrongly typed view throws with the field named.
 * Binding succeeds only after the activity's layout is set, and unbind succeeds once.
 */
package com.velnolia.gogiagroceryking.view.activity.new_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity holding the fields; it is nulled by unbind so that a second call is caught.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // The lookup order here differs from the activity's field order. That has no effect on the
    // result, apart from which missing id is reported first.
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etPass'", EditText.class);
    target.etConPass = Utils.findRequiredViewAsType(source, R.id.etConfPass, "field 'etConPass'", EditText.class);
    // The submit control is a CardView under cardSubmit, stored into the field spelled sumbmit,
    // and the name must match the activity's field exactly as spelled.
    target.sumbmit = Utils.findRequiredViewAsType(source, R.id.cardSubmit, "field 'sumbmit'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPass = null;
    target.etPass = null;
    target.etConPass = null;
    target.sumbmit = null;
    target.progressBar = null;
    target.iv_back = null;
  }
}
