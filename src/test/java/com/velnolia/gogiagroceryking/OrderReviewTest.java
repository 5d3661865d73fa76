/*
 * Runs checkout end to end against the server. Users are linked by referral codes, the cart is
 * built on the server, and the cart screen's checkout Intent is replayed into order review. From
 * there the test checks the amounts, picks a slot, chooses cash on delivery and opens the payment
 * page, then recreates it and goes back home. The second test fills the Express slot with a direct
 * order call, then expects that slot disabled and free shipping above 500. The cart helper stores
 * USER_ID and CART_ID before any screen is built; pickToday accepts the calendar that review
 * opens.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.MyCartActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.OrderReviewActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.PaymentActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order review from the cart's checkout, a slot, cash on delivery, the order page, home. */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest extends ShopTest {

    @Test
    public void reviewSlotPayPlacesOrderAndGoesHome() throws Exception {
        String referrer = ShopAccounts.newUser("Asha", "Rao", "");
        String uid = ShopAccounts.newUser("Bela", "Rao", "GKING" + referrer); // registration bonus 50
        ShopAccounts.newUser("Chet", "Rao", "GKING" + uid);                  // earns Bela a wallet reward of 25
        String cartId = cart(uid, "101", "2");                                // subtotal 96

        OrderReviewActivity review = checkout();
        // Review's figures come from the server, so the test waits on the subtotal before reading
        // the rest.
        idleUntil(() -> "₹ 96".equals(text(review, R.id.subTotalReview_tV)));
        assertEquals("Bela Rao", text(review, R.id.fullNameReview_tV));
        assertEquals("5, Mall Road, Amritsar, Punjab - 143001", text(review, R.id.addressReview_tV));
        assertEquals("Mobile No : 9000000001", text(review, R.id.mobileReview_tV));
        View line = layout(review.findViewById(R.id.orderReviewRecycler)).getChildAt(0);
        assertEquals("Banana Robusta", text(line, R.id.reviewOrderName));
        assertEquals("Quantity : 2", text(line, R.id.reviewOrderQty));
        assertEquals("₹ 40", text(review, R.id.shipChargeReview_tV));
        assertEquals(View.GONE, review.findViewById(R.id.couponLayout).getVisibility());
        assertEquals("₹ 20", text(review, R.id.shipRegistrationReview_tV));
        assertEquals("₹ 25", text(review, R.id.shipWalletReview_tV));
        // 96 subtotal + 40 shipping − 20 registration − 25 wallet = 91.
        assertEquals("₹ 91", text(review, R.id.totalPayableReview_tV));

        review.findViewById(R.id.placeOrder_tV).performClick();
        // Placing requires a slot first; the pay option is checked only after that.
        assertEquals("Please select time slot", ShadowToast.getTextOfLatestToast());
        RecyclerView slots = pickToday(review);
        layout(slots).getChildAt(2).performClick();
        // The third slot lowers shipping from 40 to 20, so the total drops to 96 + 20 − 20 − 25 =
        // 71.
        idleUntil(() -> "₹ 20".equals(text(review, R.id.shipChargeReview_tV)) && "₹ 71".equals(text(review, R.id.totalPayableReview_tV)));

        review.findViewById(R.id.placeOrder_tV).performClick();
        assertEquals("Please select pay option", ShadowToast.getTextOfLatestToast());
        review.findViewById(R.id.cod_radioButton).performClick();
        review.findViewById(R.id.placeOrder_tV).performClick();
        // The Intent is captured so the payment screen can be built from it by hand.
        Intent pay = shadowOf(review).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());

        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, pay).setup();
        String url = shadowOf((WebView) controller.get().findViewById(R.id.webView1)).getLastLoadedUrl();
        // The order URL carries the cart, the user, cash on delivery and the chosen slot's
        // shipping type.
        assertTrue(url, url.contains("cartid=" + cartId + "&user_id=" + uid + "&payment_mode=cod&shipping_type_id=2"));
        // Robolectric's WebView only records the URL and loads nothing, so this direct fetch is
        // the request that places the order.
        assertTrue(fetch(url).contains("id=\"orderid\">"));
        // After placing, the server cart is empty.
        assertTrue(RestManager.instanceOf().getCartProducts(cartId).execute().body().getProductdetails().isEmpty());
        // Turned, the screen keeps its page (the loaded page is the WebView's history, as on a
        // device) and sends no order for the emptied cart.
        shadowOf((WebView) controller.get().findViewById(R.id.webView1)).pushEntryToHistory(url);
        // Simulates a configuration change; the restored page must be the same URL and not a new
        // order request.
        PaymentActivity payment = controller.recreate().get();
        assertEquals(url, ((WebView) payment.findViewById(R.id.webView1)).getUrl());

        payment.findViewById(R.id.backPayment).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        // Going back home clears CART_ID, so the next add starts a new cart.
        assertEquals("", AppPref.instance(payment).getValue("CART_ID"));
    }

    @Test
    public void fullSlotDisabledAndFreeShippingWithoutWalletRows() throws Exception {
        String uid = ShopAccounts.newUser("Dev", "Mann", "");
        // Another order of today takes the one place of the Express slot (3).
        assertTrue(fetch(System.getProperty("shop.server") + "webservices/orderPlaceAPI?cartid=" + cart(uid, "103", "1")
                + "&user_id=" + uid + "&payment_mode=cod&shipping_type_id=3").contains("id=\"orderid\">"));
        cart(uid, "221", "1"); // 540: free shipping from 500

        OrderReviewActivity review = checkout();
        // 540 is at least 500, so shipping is free, and with no referral bonus or reward the total
        // equals the cart.
        idleUntil(() -> "₹ 540".equals(text(review, R.id.totalPayableReview_tV)));
        assertEquals("FREE", text(review, R.id.shipChargeReview_tV));
        assertEquals(View.GONE, review.findViewById(R.id.walletLayout).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.registrationLayout).getVisibility());

        review.findViewById(R.id.tv_select_time).performClick();
        // Four slots, with Express last at index 3.
        RecyclerView slots = layout(pickToday(review));
        // Other slots stay selectable while Express is full.
        assertTrue(slots.getChildAt(0).isEnabled());
        assertEquals("Express (within 2 hours) (Slot Full)", text(slots.getChildAt(3), R.id.tv_slot_name));
        assertFalse(slots.getChildAt(3).isEnabled());
    }

    /** Gives the user a shipping address and a new cart of qty of pid, stored as the app's; the cart id. */
    private static String cart(String uid, String pid, String qty) throws Exception {
        RestManager api = RestManager.instanceOf();
        api.saveShippingAddress(uid, "Bela Rao", "9000000001", "5, Mall Road", "", "Home", "Punjab", "Amritsar", "143001").execute();
        // Passing the user id with no cart id creates a new cart for that user.
        String cartId = api.addToCart(pid, "", qty, uid).execute().body().getBid();
        AppPref pref = AppPref.instance(RuntimeEnvironment.getApplication());
        pref.setValue("USER_ID", uid);
        pref.setValue("CART_ID", cartId);
        return cartId;
    }

    /**
     * Goes through the cart screen so that review receives exactly the Intent checkout builds;
     * USER_ID must already be set, or checkout opens login instead.
     */
    private static OrderReviewActivity checkout() {
        MyCartActivity cart = Robolectric.buildActivity(MyCartActivity.class).setup().get();
        cart.findViewById(R.id.btn_checkout).performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        return Robolectric.buildActivity(OrderReviewActivity.class, intent).setup().get();
    }

    /** OK in the calendar the screen opened, without touching a day: today; its slots. */
    private static RecyclerView pickToday(OrderReviewActivity review) {
        Dialog calendar = ShadowDialog.getLatestDialog();
        calendar.findViewById(R.id.okButton).performClick();
        // LocalDate's toString gives the ISO form yyyy-MM-dd.
        assertEquals("Delivery Date : " + LocalDate.now(), text(review, R.id.textDate));
        RecyclerView slots = review.findViewById(R.id.deliverySlotRecycler);
        // The adapter stays null until the slots arrive, so that is checked before counting.
        idleUntil(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 4);
        return slots;
    }

    /**
     * The "\\A" delimiter makes the Scanner return the whole body as one token; an HTTP error
     * status makes getInputStream throw instead.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
