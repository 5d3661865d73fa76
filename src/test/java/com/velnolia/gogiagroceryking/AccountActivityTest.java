/*
 * Robolectric test of the account screen. It creates linked users so the wallet shows both the
 * bonus and the reward, then stores one as the signed-in user and waits for the profile to load.
 * It checks each shown value, each row's launched screen, the referral share text, and that logout
 * clears the stored user and opens login. Started intents are read in order, so each click is
 * checked before the next.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.MyOrdersActivity;
import com.velnolia.gogiagroceryking.view.activity.WalletActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.AccountActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.ChangePasswordActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

/** The account shows the user, its rows open their screens, referral shares, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest extends ShopTest {

    @Test
    public void accountShowsUserAndRowsOpenTheirScreens() throws Exception {
        // Signing up with a referral code gives the new user the registration bonus (regwallet 50)
        // and the referrer a reward (wallet 25): this user ends with both.
        String uid = ShopAccounts.newUser("Asha", "Verma", "GKING" + ShopAccounts.newUser("Ravi", "Das", ""));
        // A second sign-up with this user's own code earns them the referrer reward.
        ShopAccounts.newUser("Friend", "One", "GKING" + uid);
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", uid);

        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // A non-empty email shows the account reply has been applied, so the fields below are
        // ready to read.
        idleUntil(() -> text(activity, R.id.userEmailProfile_tV).length() > 0);
        assertEquals("Asha Verma", text(activity, R.id.userNameProfile_tV).toString());
        assertTrue(text(activity, R.id.userEmailProfile_tV).toString().endsWith("@test.example"));
        // 75 is the 50 registration bonus plus the 25 referral reward.
        assertEquals("\u20B9 75", text(activity, R.id.walletAmountProfile).toString());
        assertEquals("GKING" + uid, text(activity, R.id.referCodeProfile).toString());

        ShadowActivity shadow = shadowOf(activity);
        Object[][] rows = {{R.id.editProfile_rL, EditProfileActivity.class}, {R.id.wallet_rL, WalletActivity.class},
                {R.id.changePassword_rL, ChangePasswordActivity.class}, {R.id.myOrder_rL, MyOrdersActivity.class}};
        for (Object[] row : rows) {
            // getNextStartedActivity takes the oldest unread intent, so each click must be checked
            // right after it.
            activity.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.myReferral_rL).performClick();
        // The referral row starts a chooser, and the actual share intent sits inside its
        // EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The trailing space makes sure the code is not just the start of a longer one.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Referral code GKING" + uid + " "));

        activity.findViewById(R.id.logout_rL).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm button before the stored user id is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppPref.instance(activity).getValue("USER_ID"));
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
