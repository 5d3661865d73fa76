/*
 * Binds the categories screen's back button, progress bar and list from the activity's window, and
 * clears them on unbind. A missing view or a view of the wrong type fails during construction, and
 * unbinding twice throws.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class CategoriesActivity_ViewBinding implements Unbinder {
  private CategoriesActivity target;

  @UiThread
  public CategoriesActivity_ViewBinding(CategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesActivity_ViewBinding(CategoriesActivity target, View source) {
    this.target = target;

    // Each lookup is by resource id; the field names do not have to match the id names.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rv_cats = Utils.findRequiredViewAsType(source, R.id.rv_cats, "field 'rv_cats'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here.
    target.back = null;
    target.progressBar = null;
    target.rv_cats = null;
  }
}
