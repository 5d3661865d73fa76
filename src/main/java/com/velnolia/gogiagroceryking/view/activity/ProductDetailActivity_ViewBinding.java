/*
 * Connects each view field of ProductDetailActivity to its view in the layout, and clears those
 * fields again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a view of
 * another class makes construction throw. unbind nulls the same twenty fields and may run only
 * once.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the activity only until unbind, after which this object keeps no reference to it.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view, which holds the content set by setContentView, so the activity
    // must have set its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is absent or its view has a
    // different class.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.iv_serch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    target.vp_Images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_Images'", ViewPager.class);
    target.rlTopRightCartImageLayout = Utils.findRequiredViewAsType(source, R.id.rl_cart_at_to_right, "field 'rlTopRightCartImageLayout'", RelativeLayout.class);
    target.tv_cart_qnt = Utils.findRequiredViewAsType(source, R.id.tv_cart_qnt, "field 'tv_cart_qnt'", TextView.class);
    target.add_to_cart = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'add_to_cart'", CardView.class);
    target.iv_sub_more = Utils.findRequiredViewAsType(source, R.id.iv_sub_more, "field 'iv_sub_more'", ImageView.class);
    target.iv_add_more = Utils.findRequiredViewAsType(source, R.id.iv_add_more, "field 'iv_add_more'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_off = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tv_off'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_selling_price = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tv_selling_price'", TextView.class);
    // Field and id names differ here, tv_cost_price against tv_mrp_price, so renaming either side
    // must keep this mapping.
    target.tv_cost_price = Utils.findRequiredViewAsType(source, R.id.tv_mrp_price, "field 'tv_cost_price'", TextView.class);
    target.tv_item_unit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tv_item_unit'", TextView.class);
    target.tv_long_description = Utils.findRequiredViewAsType(source, R.id.tv_long_description, "field 'tv_long_description'", TextView.class);
    target.tv_shortdesc = Utils.findRequiredViewAsType(source, R.id.tv_shortdesc, "field 'tv_shortdesc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.current_image_indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.rv_features = Utils.findRequiredViewAsType(source, R.id.rv_features, "field 'rv_features'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind.
    target.back = null;
    target.iv_serch = null;
    target.vp_Images = null;
    target.rlTopRightCartImageLayout = null;
    target.tv_cart_qnt = null;
    target.add_to_cart = null;
    target.iv_sub_more = null;
    target.iv_add_more = null;
    target.tv_add = null;
    target.tv_off = null;
    target.tv_title = null;
    target.tv_selling_price = null;
    target.tv_cost_price = null;
    target.tv_item_unit = null;
    target.tv_long_description = null;
    target.tv_shortdesc = null;
    target.progressBar = null;
    target.circleIndicator = null;
    target.rv_features = null;
    target.tabs = null;
  }
}
