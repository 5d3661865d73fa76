/*
 * Connects a SubProductListFragment to its list and progress bar. The constructor finds both views
 * in source and assigns them to the fragment's fields. unbind nulls those fields and can be called
 * once.
 */
package com.velnolia.gogiagroceryking.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class SubProductListFragment_ViewBinding implements Unbinder {
  private SubProductListFragment target;

  @UiThread
  public SubProductListFragment_ViewBinding(SubProductListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name appears in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sub_cat, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubProductListFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
