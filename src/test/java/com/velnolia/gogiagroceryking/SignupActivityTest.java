/*
 * Walks sign-up and then login against the shop server, with a mobile number and email made from
 * the clock, so each run registers a new account. A mismatched confirm password must toast and
 * leave the screen open. The matching one finishes the screen once the server replies. Logging in
 * with the new email then finishes login and starts the home screen.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.SignupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new account signs up, returns to login and then logs in. */
@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest extends ShopTest {

    @Test
    public void signsUpThenLogsIn() {
        // A leading 6 and nine digits from nanoTime give ten digits, e.g. a remainder of 123456789
        // gives 6123456789; ShopAccounts uses a leading 7, so the two never share a number.
        String mobile = String.format("6%09d", System.nanoTime() % 1000000000L);
        String email = "s" + mobile + "@test.example";
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        fill(signup, R.id.enterFirstNameSignUp_et, "Asha");
        fill(signup, R.id.enterEmailSignUp_et, email);
        fill(signup, R.id.enterMobileSignUp_et, mobile);
        fill(signup, R.id.enterPassSignUp_et, "secret1");
        fill(signup, R.id.enterCnfrmPassSignUp_et, "secret2");
        signup.findViewById(R.id.signUpBtn_tV).performClick();
        // The toast is read without waiting, so the mismatch is caught on click, and the screen
        // must stay open.
        assertEquals("Password did not matched", ShadowToast.getTextOfLatestToast());
        assertFalse(signup.isFinishing());

        fill(signup, R.id.enterCnfrmPassSignUp_et, "secret1");
        signup.findViewById(R.id.signUpBtn_tV).performClick();
        // Finishing marks the sign-up reply as handled; the success toast is read only after it.
        idleUntil(signup::isFinishing);
        assertEquals("Registration successful. Please login", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.et_user_id, email);
        fill(login, R.id.et_user_pass, "secret1");
        login.findViewById(R.id.rl_signIn).performClick();
        idleUntil(login::isFinishing);
        // Login finishing alone is not enough: the screen it started must be home.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
