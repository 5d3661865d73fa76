/*
 * Binds the home screen's views into fields of HomeActivity and later releases them. The
 * one-argument constructor uses the activity window's decor view as the root. Both constructors
 * end in the two-argument one, which fills each field with Utils.findRequiredViewAsType: it finds
 * the view by id under the root and returns it as the given class. It throws if the id is missing
 * or the view has another type, and the quoted field text is used in that error. unbind() must
 * follow construction and can run only once, because it clears the stored target before nulling
 * the fields.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is set once in the constructor and set to null by
   * unbind(), and that null is how a second unbind() is detected.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // sits under it. This must run after setContentView; otherwise the required lookups find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each field is tied to a layout id, not to its own name. For example, progressBar reads
    // R.id.progress_bar, and rlTopRightCartImageLayout reads R.id.rl_cart_at_to_right. Renaming a
    // field or an id means changing the matching line here.
    target.card_category = Utils.findRequiredViewAsType(source, R.id.card_category, "field 'card_category'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar_cat = Utils.findRequiredViewAsType(source, R.id.progress_bar_cat, "field 'progressBar_cat'", ProgressBar.class);
    target.tv_current_locatio = Utils.findRequiredViewAsType(source, R.id.tv_current_locatio, "field 'tv_current_locatio'", TextView.class);
    target.rlTopRightCartImageLayout = Utils.findRequiredViewAsType(source, R.id.rl_cart_at_to_right, "field 'rlTopRightCartImageLayout'", RelativeLayout.class);
    target.tv_cart_qnt = Utils.findRequiredViewAsType(source, R.id.tv_cart_qnt, "field 'tv_cart_qnt'", TextView.class);
    target.card_click_to_serach = Utils.findRequiredViewAsType(source, R.id.card_click_to_serach, "field 'card_click_to_serach'", CardView.class);
    target.side_tv_address = Utils.findRequiredViewAsType(source, R.id.side_tv_address, "field 'side_tv_address'", TextView.class);
    // The field ll_side_mobile is filled from id rl_side_mobile as a RelativeLayout, so the
    // activity's declared field type must accept a RelativeLayout.
    target.ll_side_mobile = Utils.findRequiredViewAsType(source, R.id.rl_side_mobile, "field 'll_side_mobile'", RelativeLayout.class);
    target.rl_side_address = Utils.findRequiredViewAsType(source, R.id.rl_side_my_address, "field 'rl_side_address'", RelativeLayout.class);
    // The field name differs from its id (ll_side_all_addresses, plural). The id is what the
    // lookup uses.
    target.ll_side_all_address = Utils.findRequiredViewAsType(source, R.id.ll_side_all_addresses, "field 'll_side_all_address'", LinearLayout.class);
    target.ll_side_my_orders = Utils.findRequiredViewAsType(source, R.id.ll_side_my_orders, "field 'll_side_my_orders'", LinearLayout.class);
    target.ll_side_cart = Utils.findRequiredViewAsType(source, R.id.ll_side_cart, "field 'll_side_cart'", LinearLayout.class);
    target.ll_side_wallet = Utils.findRequiredViewAsType(source, R.id.ll_side_wallet, "field 'll_side_wallet'", LinearLayout.class);
    target.ll_side_offer = Utils.findRequiredViewAsType(source, R.id.ll_side_offer, "field 'll_side_offer'", LinearLayout.class);
    target.ll_side_free_items = Utils.findRequiredViewAsType(source, R.id.ll_side_free_items, "field 'll_side_free_items'", LinearLayout.class);
    target.ll_side_winwin = Utils.findRequiredViewAsType(source, R.id.ll_side_winwin, "field 'll_side_winwin'", LinearLayout.class);
    target.ll_side_customer_support = Utils.findRequiredViewAsType(source, R.id.ll_side_customer_support, "field 'll_side_customer_support'", LinearLayout.class);
    target.ll_side_rateus = Utils.findRequiredViewAsType(source, R.id.ll_side_rateus, "field 'll_side_rateus'", LinearLayout.class);
    target.ll_side_share = Utils.findRequiredViewAsType(source, R.id.ll_side_share, "field 'll_side_share'", LinearLayout.class);
    target.ll_side_logout = Utils.findRequiredViewAsType(source, R.id.ll_side_logout, "field 'll_side_logout'", LinearLayout.class);
    target.ll_side_about_us = Utils.findRequiredViewAsType(source, R.id.ll_side_about_us, "field 'll_side_about_us'", LinearLayout.class);
    target.ll_side_about_release = Utils.findRequiredViewAsType(source, R.id.ll_side_about_release, "field 'll_side_about_release'", LinearLayout.class);
    target.tv_side_cart_qntty = Utils.findRequiredViewAsType(source, R.id.tv_side_cart_qntty, "field 'tv_side_cart_qntty'", TextView.class);
    target.tv_side_mobile = Utils.findRequiredViewAsType(source, R.id.tv_side_mobile, "field 'tv_side_mobile'", TextView.class);
    target.ll_view_more = Utils.findRequiredViewAsType(source, R.id.ll_view_more, "field 'll_view_more'", LinearLayout.class);
    target.tv_view_more = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tv_view_more'", TextView.class);
    target.iv_view_more_indicator = Utils.findRequiredViewAsType(source, R.id.iv_view_more_indicator, "field 'iv_view_more_indicator'", ImageView.class);
    target.rv_bank_offers = Utils.findRequiredViewAsType(source, R.id.rv_bank_offers, "field 'rv_bank_offers'", RecyclerView.class);
    target.rv_second_banner = Utils.findRequiredViewAsType(source, R.id.rv_second_banner, "field 'rv_second_banner'", RecyclerView.class);
    target.rv_item_cats = Utils.findRequiredViewAsType(source, R.id.rv_item_cats, "field 'rv_item_cats'", RecyclerView.class);
    target.iv_btn_navigation_toggle = Utils.findRequiredViewAsType(source, R.id.iv_btn_navigation_toggle, "field 'iv_btn_navigation_toggle'", ImageView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.rv_top_category = Utils.findRequiredViewAsType(source, R.id.rv_top_category, "field 'rv_top_category'", RecyclerView.class);
    // Three ViewPagers are bound here, for the third banner, the top banners and vp_happyCustomer.
    // Their adapters are set elsewhere in the activity, not in this binding.
    target.vp_third_banner = Utils.findRequiredViewAsType(source, R.id.vp_third_banner, "field 'vp_third_banner'", ViewPager.class);
    target.vp_home_top_banners = Utils.findRequiredViewAsType(source, R.id.vp_home_top_banners, "field 'vp_home_top_banners'", ViewPager.class);
    target.vp_happyCustomer = Utils.findRequiredViewAsType(source, R.id.vp_happyCustomer, "field 'vp_happyCustomer'", ViewPager.class);
    // Both CircleIndicator views come from the me.relex library. home_top_banner_indicator is read
    // from id home_banner_indicator.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.home_top_banner_indicator = Utils.findRequiredViewAsType(source, R.id.home_banner_indicator, "field 'home_top_banner_indicator'", CircleIndicator.class);
    target.rv_fourth_banner = Utils.findRequiredViewAsType(source, R.id.rv_fourth_banner, "field 'rv_fourth_banner'", RecyclerView.class);
    // homeRefresh is the SwipeRefreshLayout of the home screen. Its refresh listener is not set
    // here.
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.homeRefresh, "field 'homeRefresh'", SwipeRefreshLayout.class);
    target.rl_bottom_layout_home = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout_home, "field 'rl_bottom_layout_home'", RelativeLayout.class);
    target.tv_bottom_wallet_balance_amt = Utils.findRequiredViewAsType(source, R.id.tv_bottom_wallet_balance_amt, "field 'tv_bottom_wallet_balance_amt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above holds even if a later step
    // fails.
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree once the screen is torn down.
    // Activity code that touches these fields after unbind() gets a NullPointerException.
    target.card_category = null;
    target.progressBar = null;
    target.progressBar_cat = null;
    target.tv_current_locatio = null;
    target.rlTopRightCartImageLayout = null;
    target.tv_cart_qnt = null;
    target.card_click_to_serach = null;
    target.side_tv_address = null;
    target.ll_side_mobile = null;
    target.rl_side_address = null;
    target.ll_side_all_address = null;
    target.ll_side_my_orders = null;
    target.ll_side_cart = null;
    target.ll_side_wallet = null;
    target.ll_side_offer = null;
    target.ll_side_free_items = null;
    target.ll_side_winwin = null;
    target.ll_side_customer_support = null;
    target.ll_side_rateus = null;
    target.ll_side_share = null;
    target.ll_side_logout = null;
    target.ll_side_about_us = null;
    target.ll_side_about_release = null;
    target.tv_side_cart_qntty = null;
    target.tv_side_mobile = null;
    target.ll_view_more = null;
    target.tv_view_more = null;
    target.iv_view_more_indicator = null;
    target.rv_bank_offers = null;
    target.rv_second_banner = null;
    target.rv_item_cats = null;
    target.iv_btn_navigation_toggle = null;
    target.ll_address = null;
    target.rv_top_category = null;
    target.vp_third_banner = null;
    target.vp_home_top_banners = null;
    target.vp_happyCustomer = null;
    target.indicator = null;
    target.home_top_banner_indicator = null;
    target.rv_fourth_banner = null;
    target.homeRefresh = null;
    target.rl_bottom_layout_home = null;
    target.tv_bottom_wallet_balance_amt = null;
  }
}
