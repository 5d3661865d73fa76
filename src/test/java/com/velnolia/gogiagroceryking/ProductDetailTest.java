/*
 * Drives the product detail screen against the shop server that ShopTest starts, opening it with a
 * PID extra and polling with idleUntil until the HTTP replies have been bound to the views. The
 * first test checks the fields of product 101. It then steps the quantity up and down, and after
 * each click the step helper waits until the stepper text and the cart badge agree. It then reads
 * the cart back through RestManager, so the screen and the server are checked against each other.
 * The second test covers a product sold at its list price and an id the server does not know.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.cart_product_response.Productdetail;
import com.velnolia.gogiagroceryking.view.activity.ProductDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A product's detail, and its stepper kept in step with the stand-in's cart and the badge. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends ShopTest {

    @Test
    public void detailShowsProductAndStepsTheCart() throws Exception {
        ActivityController<ProductDetailActivity> controller = open("101");
        ProductDetailActivity activity = controller.get();
        // Waiting on the title means the detail reply has been handled, so the assertions after it
        // read the other views without polling.
        idleUntil(() -> "Banana Robusta".equals(text(activity, R.id.tv_title)));
        assertEquals("₹48", text(activity, R.id.tv_selling_price));
        assertEquals("₹60", text(activity, R.id.tv_mrp_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_mrp_price).getVisibility());
        // The label fits the two prices: 60 less 48 is 12, and 12 of 60 is 20%.
        assertEquals("20% OFF", text(activity, R.id.tv_off));
        assertEquals("1000g", text(activity, R.id.tv_item_unit));
        assertEquals("Naturally ripened bananas", text(activity, R.id.tv_shortdesc));
        assertEquals("Rich in potassium; good for a quick breakfast.", text(activity, R.id.tv_long_description));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_images)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.current_image_indicator)).getChildCount());

        // Clicking the card is the first add, which makes the cart that step then reads from
        // preferences.
        activity.findViewById(R.id.card_bg).performClick();
        step(activity, "1", 1);
        // Back from the cart screen, the product is read with the cart its first add made.
        controller.pause().stop().restart().start().resume();
        // The progress bar going away marks the reload's reply as handled, so the stepper text
        // read next comes from the reloaded product.
        idleUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("1", text(activity, R.id.tv_add));
        activity.findViewById(R.id.iv_add_more).performClick();
        step(activity, "2", 2);
        activity.findViewById(R.id.iv_sub_more).performClick();
        step(activity, "1", 1);
        // Stepping down from 1 removes the line, so step expects the label back at Add, the badge
        // at 0 and an empty cart list.
        activity.findViewById(R.id.iv_sub_more).performClick();
        step(activity, "Add", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_sub_more).getVisibility());
    }

    @Test
    public void equalPricesHideStruckPriceAndUnknownProductSaysSo() {
        // Product 103 sells at its list price, so neither a struck price nor a discount label
        // should show.
        ProductDetailActivity equal = open("103").get();
        idleUntil(() -> "Pomegranate".equals(text(equal, R.id.tv_title)));
        assertEquals("₹200", text(equal, R.id.tv_selling_price));
        assertEquals(View.GONE, equal.findViewById(R.id.tv_mrp_price).getVisibility());
        assertEquals(View.GONE, equal.findViewById(R.id.tv_off).getVisibility());

        // An unknown id leaves no field to wait on, so the test waits for the toast instead.
        open("999");
        idleUntil(() -> "Detail not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ActivityController<ProductDetailActivity> open(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("PID", pid);
        // setup() runs create, start and resume with the PID extra in place, but the reply arrives
        // later, so callers still poll.
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
    }

    /** Waits until the stepper shows shown and the badge qty, then checks the stand-in's cart holds qty of 101. */
    private static void step(ProductDetailActivity activity, String shown, int qty) throws Exception {
        idleUntil(() -> shown.equals(text(activity, R.id.tv_add)) && ("" + qty).equals(text(activity, R.id.tv_cart_qnt)));
        String cartId = AppPref.instance(activity).getValue("CART_ID");
        List<Productdetail> lines = RestManager.instanceOf().getCartProducts(cartId).execute().body().getProductdetails();
        // A quantity of zero means the line is gone, not kept at 0; otherwise there is exactly one
        // line, so qty 2 must read "101:2".
        assertEquals(qty == 0 ? 0 : 1, lines.size());
        if (qty > 0) assertEquals("101:" + qty, lines.get(0).getPid() + ":" + lines.get(0).getQty());
    }

    private static String text(ProductDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
