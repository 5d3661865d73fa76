/*
 * Fills the five view fields of an order-review row holder from the row's layout and clears them
 * on unbind; ButterKnife.bind, called from the holder's constructor, finds this class by the
 * holder's class name followed by _ViewBinding.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnolia.gogiagroceryking.R;

public class ProductListOrderReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListOrderReviewAdapter.ViewHolder target;

  @UiThread
  public ProductListOrderReviewAdapter$ViewHolder_ViewBinding(
      ProductListOrderReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type; the quoted
    // field name goes into that error message.
    target.reviewOrderImage = Utils.findRequiredViewAsType(source, R.id.reviewOrderImage, "field 'reviewOrderImage'", ImageView.class);
    target.reviewOrderName = Utils.findRequiredViewAsType(source, R.id.reviewOrderName, "field 'reviewOrderName'", TextView.class);
    target.originalOrderPrice = Utils.findRequiredViewAsType(source, R.id.originalOrderPrice, "field 'originalOrderPrice'", TextView.class);
    target.discountedOrderPrice = Utils.findRequiredViewAsType(source, R.id.discountedOrderPrice, "field 'discountedOrderPrice'", TextView.class);
    target.reviewOrderQty = Utils.findRequiredViewAsType(source, R.id.reviewOrderQty, "field 'reviewOrderQty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListOrderReviewAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewOrderImage = null;
    target.reviewOrderName = null;
    target.originalOrderPrice = null;
    target.discountedOrderPrice = null;
    target.reviewOrderQty = null;
  }
}
