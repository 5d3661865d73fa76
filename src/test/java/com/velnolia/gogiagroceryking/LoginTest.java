/*
 * Drives the login screen through its checks in order: both fields empty, then the password alone
 * missing, then a refused password, then an accepted one, and finally a second launch. Server
 * replies come back asynchronously, so the test polls with idleUntil instead of asserting right
 * after each tap. The steps share state through AppPref's USER_ID, and their order matters: only
 * the successful login stores the user that lets the second launch skip straight to home.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in, with the empty-field checks and the server's refusal; a stored user skips login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopTest {

    @Test
    public void logInOpensHomeAndNextLaunchSkipsLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rl_signIn).performClick();
        // With both fields empty, the user id check runs before the password check.
        assertEquals("user id is required", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_id, "ravi@shop.example");
        login.findViewById(R.id.rl_signIn).performClick();
        assertEquals("password required", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_user_pass, "wrong1");
        login.findViewById(R.id.rl_signIn).performClick();
        // The refusal arrives after a network round trip, so the test waits for its toast.
        idleUntil(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no user id.
        assertEquals("", AppPref.instance(login).getValue("USER_ID"));

        type(login, R.id.et_user_pass, "ravi123");
        login.findViewById(R.id.rl_signIn).performClick();
        // Success finishes the login screen, and that is what this waits for.
        idleUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", AppPref.instance(login).getValue("USER_ID"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Because USER_ID is now stored, the new screen finishes during setup and forwards to home
        // with no input.
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Replaces the field's whole text, so the second password overwrites "wrong1" instead of
     * appending to it.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
