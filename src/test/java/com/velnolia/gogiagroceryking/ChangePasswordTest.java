/*
 * Drives the change-password screen end to end against the server reached through RestManager. A
 * new account is registered and logged in, its uid is stored under USER_ID, and the account
 * screen's change-password row leads to ChangePasswordActivity. Four invalid forms are submitted
 * in turn, and each is checked by its toast. Then a wrong old password is refused by the server,
 * and the correct one succeeds. Finally preferences are cleared and LoginActivity signs in with
 * the new password, reaching HomeActivity with the same uid.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.AccountActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Change password from the account; local checks in order, the server's refusal, then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends ShopTest {

    @Test
    public void changedPasswordLogsIn() throws Exception {
        // The mobile number is "8" followed by the low nine digits of nanoTime, zero-padded to ten
        // digits in all (e.g. a value ending 000012345 gives 8000012345), so repeated runs are
        // unlikely to reuse a registered number.
        String mobile = String.format("8%09d", System.nanoTime() % 1000000000L);
        RestManager.instanceOf().signUp("Neha", "Sood", "n" + mobile + "@test.example", mobile, "first1", "").execute();
        // The uid comes from a direct login with the new account; the last assertion compares it
        // with what the UI login stores.
        String uid = RestManager.instanceOf().getLoginWithEmailIdAndPassword(mobile, "first1").execute().body().getUser().getUid();
        // USER_ID is set before any activity is built, so the account and change-password screens
        // start for this user.
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", uid);

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.changePassword_rL).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();

        // Each row holds old, new, confirm and the expected toast, ordered so each row fails only
        // the next check: e.g. "abc" passes both required checks but is under six characters.
        String[][] steps = {{"", "", "", "Old password required"}, {"first1", "", "", "New password required"},
                {"first1", "abc", "abc", "Password should be min 6 character"},
                {"first1", "second2", "second3", "Password did not matched"}};
        for (String[] s : steps) {
            fill(change, s[0], s[1], s[2]);
            change.findViewById(R.id.cardSubmit).performClick();
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        // Exactly four toasts means each invalid submit produced one toast and nothing more.
        assertEquals(4, ShadowToast.shownToastCount());

        fill(change, "wrong1", "second2", "second2");
        change.findViewById(R.id.cardSubmit).performClick();
        // The wrong old password passes every local check, so the fifth toast can only follow the
        // server's reply, which idleUntil waits for.
        idleUntil(() -> ShadowToast.shownToastCount() == 5);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        // A refused change leaves the typed fields as they were.
        assertEquals("wrong1", text(change, R.id.et_old_pass));

        fill(change, "first1", "second2", "second2");
        change.findViewById(R.id.cardSubmit).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() == 6);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // Joining the three fields checks in one assertion that all of them were emptied after
        // success.
        assertEquals("", text(change, R.id.et_old_pass) + text(change, R.id.et_new_password) + text(change, R.id.etConfPass));

        // Clearing preferences drops USER_ID, so the final assertion shows the UI login stored the
        // uid again.
        AppPref.instance(change).clearAllPreference();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.type(login, R.id.et_user_id, mobile);
        LoginTest.type(login, R.id.et_user_pass, "second2");
        login.findViewById(R.id.rl_signIn).performClick();
        // The login screen finishes only once the server has accepted the new password.
        idleUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uid, AppPref.instance(login).getValue("USER_ID"));
    }

    /**
     * Types the three fields in order: old, new, confirm.
     */
    private static void fill(Activity a, String old, String neu, String confirm) {
        LoginTest.type(a, R.id.et_old_pass, old);
        LoginTest.type(a, R.id.et_new_password, neu);
        LoginTest.type(a, R.id.etConfPass, confirm);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
