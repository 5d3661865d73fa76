/*
 * Follows an address from order review through the shipping and billing forms and back. Beforehand
 * it makes a fresh user and a one-item cart on the shop server and stores their ids where the
 * screens read them. Robolectric only records started intents, so each screen is built from the
 * intent the one before it started. fill types the four text fields and then walks the state, city
 * and pincode spinners, whose lists arrive one after another; choose waits for each list and
 * selects the entry. The test ends by checking that the server keeps both addresses in order and
 * that review shows the shipping one.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.address.Address;
import com.velnolia.gogiagroceryking.view.activity.new_design.AddressFormActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.BillingActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.OrderReviewActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.ShippingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** An address entered from order review shows there; a separate billing address is saved. */
@RunWith(RobolectricTestRunner.class)
public class ShippingActivityTest extends ShopTest {

    @Test
    public void addressFromOrderReviewShowsThereAndBillingIsSaved() throws Exception {
        String uid = ShopAccounts.newUser("Meera", "Joshi", "");
        AppPref pref = AppPref.instance(RuntimeEnvironment.getApplication());
        pref.setValue("USER_ID", uid);
        // The cart is made through RestManager before any screen opens, and its id is stored under
        // CART_ID, where the review screen reads it.
        pref.setValue("CART_ID", RestManager.instanceOf().addToCart("101", "", "1", uid).execute().body().getBid());

        OrderReviewActivity review = Robolectric.buildActivity(OrderReviewActivity.class).setup().get();
        review.findViewById(R.id.editAddress_iV).performClick();
        // The click only records an intent; building ShippingActivity from it passes on any extras
        // it carries.
        Intent intent = shadowOf(review).getNextStartedActivity();
        assertEquals(ShippingActivity.class.getName(), intent.getComponent().getClassName());

        ShippingActivity shipping = Robolectric.buildActivity(ShippingActivity.class, intent).setup().get();
        ((CheckBox) shipping.findViewById(R.id.shippingCheck)).setChecked(false);
        fill(shipping, "Meera", "9811122233", "7, Mall Road", "Near Park", "Punjab", "Amritsar", "143006");
        shipping.findViewById(R.id.saveShipping_tV).performClick();
        // Saving goes through an HTTP reply first, so the test waits for the next started intent
        // before checking that this screen finishes.
        idleUntil(() -> shadowOf(shipping).getNextStartedActivity() != null);
        assertTrue(shipping.isFinishing());

        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        fill(billing, "Meera Ltd", "9811100000", "9, Office Lane", "Gate 2", "Haryana", "Panipat", "132103");
        EditText landmark = billing.findViewById(R.id.billingLandMark_tV);
        // With one required field cleared, the toast is read without waiting, so the form checks
        // the landmark on click.
        landmark.setText("");
        billing.findViewById(R.id.saveBilling_tV).performClick();
        assertEquals("Landmark required", ShadowToast.getTextOfLatestToast());
        landmark.setText("Gate 2");
        billing.findViewById(R.id.saveBilling_tV).performClick();
        idleUntil(() -> billing.isFinishing());
        assertEquals("Billing address saved", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(billing).getNextStartedActivity();
        assertEquals(OrderReviewActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing review screen instead of stacking a new
        // one above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The server lists addresses in the order they were saved: shipping first, then billing.
        List<Address> saved = RestManager.instanceOf().getAddresses(uid).execute().body().getAddresses();
        assertEquals("Meera", saved.get(0).getName());
        assertEquals("Meera Ltd", saved.get(1).getName());
        assertEquals("132103", saved.get(1).getPincode());

        OrderReviewActivity again = Robolectric.buildActivity(OrderReviewActivity.class, back).setup().get();
        TextView address = again.findViewById(R.id.addressReview_tV);
        // The review screen fills its address from a reply, so the test waits for non-empty text
        // before checking for the shipping house line.
        idleUntil(() -> address.getText().length() > 0);
        assertEquals("Meera", ((TextView) again.findViewById(R.id.fullNameReview_tV)).getText().toString());
        assertTrue(address.getText().toString().contains("7, Mall Road"));
    }

    /** Types name, mobile, house and landmark, then picks state, city and pincode as each list arrives. */
    private static void fill(AddressFormActivity form, String name, String mobile, String house, String landmark,
                             String state, String city, String pincode) {
        // The two forms use different ids for the same four fields. The instanceof picks the set,
        // so any other AddressFormActivity gets the billing ids.
        EditText[] fields = form instanceof ShippingActivity
                ? new EditText[]{form.findViewById(R.id.shippingFName_tV), form.findViewById(R.id.shippingMobile_tV),
                form.findViewById(R.id.shippingHouse_tV), form.findViewById(R.id.shippingLandMark_tV)}
                : new EditText[]{form.findViewById(R.id.billingFName_tV), form.findViewById(R.id.billingMobile_tV),
                form.findViewById(R.id.billingHouse_tV), form.findViewById(R.id.billingLandMark_tV)};
        String[] values = {name, mobile, house, landmark};
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
        // City stays hidden until a state is chosen and its cities have arrived.
        assertEquals(View.GONE, form.findViewById(R.id.cityLayout).getVisibility());
        choose(form, R.id.spinner_state, state);
        idleUntil(() -> form.findViewById(R.id.cityLayout).getVisibility() == View.VISIBLE);
        // Saving with a state but no city must toast, so each fill call tries the form once
        // without a city before picking one.
        form.findViewById(form instanceof ShippingActivity ? R.id.saveShipping_tV : R.id.saveBilling_tV).performClick();
        assertEquals("Please select city", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.shippingCity_spinner, city);
        idleUntil(() -> form.findViewById(R.id.pincodeLayout).getVisibility() == View.VISIBLE);
        // fill never saves; callers click the save button themselves afterwards.
        choose(form, R.id.shippingPinCode_spinner, pincode);
    }

    /** Waits for the spinner's list, then selects the entry as a user's tap does. */
    private static void choose(AddressFormActivity form, int spinnerId, String value) {
        AppCompatSpinner spinner = form.findViewById(spinnerId);
        // The wait is for more than one entry, not more than zero, so a list holding a single
        // entry counts as not loaded yet.
        idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Entries are compared to value with equals, so the adapter's items must be the very
            // strings offered.
            if (value.equals(spinner.getAdapter().getItem(i))) {
                // Not setSelection(i): Robolectric's shadow of it calls the listener at once, and
                // the spinner's own layout pass calls it a second time, asking for the next list twice.
                spinner.setSelection(i, false);
                // Idling runs what the listener posted before the caller waits for the next
                // section to appear.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // When no entry matches, the test fails here naming the value, rather than timing out in a
        // later wait.
        throw new AssertionError(value + " not offered");
    }
}
