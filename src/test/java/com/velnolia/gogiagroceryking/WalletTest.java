/*
 * Checks the wallet screen against the shop server's replies: a signed-in user's balance and
 * transaction list, the add-money dialog, and the recharge page that the next screen loads. The
 * user is chosen by writing USER_ID into AppPref before the activity is built, and the guest case
 * builds the activity before any id is written. Replies are awaited with idleUntil, and dialogs,
 * toasts and started activities are read from Robolectric's shadows. The second test keeps one
 * activity controller and runs it through a restart, so the checks after login see the same screen
 * refreshed rather than rebuilt.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.WalletActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.AddBalanceToWalletActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet of a user, its transactions, and adding money up to the unpaid recharge page. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ShopTest {

    @Test
    public void userSeesWalletAndAddsMoney() throws Exception {
        // A referral code gives this user the registration bonus (regwallet 50); a friend signing up
        // with this user's code earns a reward (wallet 25).
        String uid = ShopAccounts.newUser("Mira", "Kaur", "GKING" + ShopAccounts.newUser("Dev", "Rao", ""));
        ShopAccounts.newUser("Friend", "Two", "GKING" + uid);
        // Written before the activity is built so the screen opens as Mira rather than as a guest.
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", uid);

        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_total_balance);
        // ₹ 75 is Mira's wallet 25 plus her regwallet 50, so the balance shows the two added
        // together.
        idleUntil(() -> balance.getText().toString().equals("\u20B9 75"));
        // By the time the balance shows, the progress dialog opened for the request has been
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog
        RecyclerView list = activity.findViewById(R.id.rv_transection_list);
        // Two rows, the bonus from Dev's code and the reward from Friend's signup; the reward is
        // at position 0 although it came second, so the newest entry is first.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Referral reward for Friend", ((TextView) row.findViewById(R.id.tv_paid_for)).getText().toString());
        assertEquals("Credit : \u20B9 25", ((TextView) row.findViewById(R.id.tv_balance_remained)).getText().toString());

        activity.findViewById(R.id.rl_add_money).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The add-money dialog repeats the same ₹ 75 balance.
        assertEquals("\u20B9 75", ((TextView) dialog.findViewById(R.id.tv_wallet_balance)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_wallet_amount)).setText("100");
        dialog.findViewById(R.id.card_submit).performClick();
        // A valid amount of 100 closes the dialog and starts AddBalanceToWalletActivity.
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBalanceToWalletActivity.class.getName(), next.getComponent().getClassName());

        // Built from that exact intent so it gets the same extras; the URL it loads carries the
        // user id and the amount 100 as query parameters.
        AddBalanceToWalletActivity add = Robolectric.buildActivity(AddBalanceToWalletActivity.class, next).setup().get();
        String url = shadowOf((WebView) add.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertEquals(AppConstants.SERVER + "webservices/customerWalletRecharge.php?user_id=" + uid + "&amount=100", url);
        // The page the WebView loads, fetched as it would: the stand-in's gateway leaves it unpaid.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            String page = s.useDelimiter("\\A").next();
            // The page is passed as the assertion message, so a failed check prints what the
            // server sent.
            assertTrue(page, page.contains(" of Rs 100 for Mira Kaur<br>Status: <b id=\"status\">unpaid</b>"));
        }
    }

    @Test
    public void guestAndAmountChecks() {
        // A guest gets the login message, whose button opens login.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nested_scrole_view).getVisibility());
        activity.findViewById(R.id.tv_login_btn).performClick();
        // Only the LoginActivity intent is checked; the test does not run it and writes the user
        // id itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back from logging in as an unknown user: the wallet is asked for, and the failed reply
        // closes the progress dialog and leaves the balance at 0.
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", "999999");
        // Pause, stop, restart, start and resume are what the screen goes through when returning
        // from another activity; onCreate does not run again, so the switch from guest message to
        // wallet must happen on this path.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_message).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nested_scrole_view).getVisibility());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The test waits on the dialog closing rather than on the balance, because the balance is
        // expected to stay ₹ 0 and would match before any reply arrived.
        idleUntil(() -> !progress.isShowing());
        assertEquals("\u20B9 0", ((TextView) activity.findViewById(R.id.tv_total_balance)).getText().toString());

        activity.findViewById(R.id.rl_add_money).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText amount = dialog.findViewById(R.id.et_wallet_amount);
        // Empty, zero, and an 11-digit amount larger than the int maximum 2147483647; the first
        // gets its own message and the other two the invalid-amount one.
        String[][] cases = {{"", "Amount required"}, {"0", "Enter a valid amount"},
                {"99999999999", "Enter a valid amount"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            dialog.findViewById(R.id.card_submit).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // After every rejected amount the dialog stays open for another try.
            assertTrue(dialog.isShowing());
        }
        // getNextStartedActivity removed the LoginActivity intent when it was read above, so null
        // here means none of the rejected amounts started anything.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
