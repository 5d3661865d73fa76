/*
 * Checks DatePayActivity's date gate and payment toggle, then ThankYouActivity's two exits.
 * Continue is refused until a date is set through the DatePickerDialog. Choosing the wallet radio
 * swaps the payment icon for the wallet balance. The resulting thank-you intent is replayed into a
 * new ThankYouActivity for each button, because a clicked one finishes.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.view.activity.DatePayActivity;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.MyOrdersActivity;
import com.velnolia.gogiagroceryking.view.activity.ThankYouActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A delivery date and a payment choice lead to the thank-you screen, and on home or my orders. */
@RunWith(RobolectricTestRunner.class)
public class DatePayTest {

    @Test
    public void dateAndPaymentLeadToThankYou() {
        DatePayActivity activity = Robolectric.buildActivity(DatePayActivity.class).setup().get();
        View icon = activity.findViewById(R.id.iv_payment_indicate);
        View balance = activity.findViewById(R.id.tv_wallet_balance);
        // Cash on delivery starts selected, which shows the payment icon and hides the wallet
        // balance.
        assertTrue(((RadioButton) activity.findViewById(R.id.rv_cod)).isChecked());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, balance.getVisibility());

        activity.findViewById(R.id.card_continue).performClick();
        assertEquals("Please Select Date First", ShadowToast.getTextOfLatestToast());
        // No started activity shows the refused continue went nowhere.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.rl_select_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date in next year keeps the pick in the future on whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, Calendar.MARCH, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the positive button posted before the date label is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The label is month/day/two-digit year, the year being year % 100 zero-padded, so a year
        // whose last two digits are 5 shows as 05.
        assertEquals(String.format("03/07/%02d", year % 100),
                ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());

        activity.findViewById(R.id.rb_mywallet).performClick();
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.VISIBLE, balance.getVisibility());

        activity.findViewById(R.id.card_continue).performClick();
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        // Each row pairs a button id with the activity that button must start.
        Object[][] buttons = {{R.id.tv_continue_shopping, HomeActivity.class}, {R.id.tv_check_order_stat, MyOrdersActivity.class}};
        for (Object[] button : buttons) {
            // A fresh activity per button, since the first click finishes the one it was made on.
            ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
            thankYou.findViewById((Integer) button[0]).performClick();
            assertTrue(thankYou.isFinishing());
            Intent next = shadowOf(thankYou).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            // Only the order-status exit tags its intent with "from" = "thanks".
            if (button[1] == MyOrdersActivity.class) assertEquals("thanks", next.getStringExtra("from"));
        }
    }
}
