/*
 * Robolectric test that the add-address screen opens from both date-and-payment and my addresses.
 * On the opened form it checks that the own-label field shows only for "others", and that continue
 * closes the form with a success toast. No user id is stored, so the address list loads as a
 * guest's.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velnolia.gogiagroceryking.view.activity.AddNewAddressActivity;
import com.velnolia.gogiagroceryking.view.activity.DatePayActivity;
import com.velnolia.gogiagroceryking.view.activity.MyAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Add a new address from my addresses or date and payment; "others" asks for an own label. */
@RunWith(RobolectricTestRunner.class)
public class AddNewAddressTest extends ShopTest {

    @Test
    public void othersShowsOwnLabelAndContinueCloses() {
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // Waits for the empty-list toast so the addresses screen has finished loading before its
        // button is clicked.
        idleUntil(() -> "No address found".equals(ShadowToast.getTextOfLatestToast())); // a guest's list
        DatePayActivity datePay = Robolectric.buildActivity(DatePayActivity.class).setup().get();
        Intent intent = null;
        // The loop ends on addresses, so the form below is started with the intent that screen
        // sent.
        for (Activity from : new Activity[]{datePay, addresses}) {
            from.findViewById(R.id.ll_add_new_address).performClick();
            intent = shadowOf(from).getNextStartedActivity();
            assertEquals(AddNewAddressActivity.class.getName(), intent.getComponent().getClassName());
        }

        AddNewAddressActivity activity = Robolectric.buildActivity(AddNewAddressActivity.class, intent).setup().get();
        View ownLabel = activity.findViewById(R.id.til_ownlabl);
        // Hidden by default, shown when "others" is picked, hidden again when another label is
        // picked.
        assertEquals(View.GONE, ownLabel.getVisibility());
        activity.findViewById(R.id.rb_others).performClick();
        assertEquals(View.VISIBLE, ownLabel.getVisibility());
        activity.findViewById(R.id.rb_work).performClick();
        assertEquals(View.GONE, ownLabel.getVisibility());

        activity.findViewById(R.id.card_continue).performClick();
        assertTrue(activity.isFinishing());
        // Compared exactly, including the trailing space.
        assertEquals("Added Sucessfully ", ShadowToast.getTextOfLatestToast());
    }
}
