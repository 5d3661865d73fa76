/*
 * Fills SubCategoryActivity's view fields, including the ViewPager and TabLayout, with views
 * looked up by id and clears them again. The one-argument constructor searches the activity
 * window's decor view and the two-argument one searches under the given view;
 * findRequiredViewAsType checks each view's type and throws if an id is missing, naming the field.
 * The pager field vp_cats is bound from the id vp_cat_items, so the names differ. unbind nulls
 * every field, and calling it twice throws.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class SubCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to detect a second call.
   */
  private SubCategoryActivity target;

  @UiThread
  public SubCategoryActivity_ViewBinding(SubCategoryActivity target) {
    // The activity's layout must already be set, or the lookups under the decor view find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCategoryActivity_ViewBinding(SubCategoryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.rl_right_cart_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_cart_icon, "field 'rl_right_cart_icon'", RelativeLayout.class);
    target.iv_serch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    target.tv_title_cat = Utils.findRequiredViewAsType(source, R.id.tv_title_cat, "field 'tv_title_cat'", TextView.class);
    target.et_search_key = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et_search_key'", EditText.class);
    target.tv_cart_qnt = Utils.findRequiredViewAsType(source, R.id.tv_cart_qnt, "field 'tv_cart_qnt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.vp_cats = Utils.findRequiredViewAsType(source, R.id.vp_cat_items, "field 'vp_cats'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryActivity target = this.target;
    // Rejects a repeated unbind, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rl_right_cart_icon = null;
    target.iv_serch = null;
    target.tv_title_cat = null;
    target.et_search_key = null;
    target.tv_cart_qnt = null;
    target.progressBar = null;
    target.vp_cats = null;
    target.tabs = null;
  }
}
