/*
 * Reaches ForgotPassActivity through the login screen's forgot link and submits three emails.
 * Empty input is refused with one toast. An unknown address gets the same message after the server
 * replies, and the screen stays. A registered address padded with spaces is accepted, finishes the
 * screen and starts LoginActivity.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.ForgotPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password from login's link: empty and unknown emails refused, a registered one back to login. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassTest extends ShopTest {

    @Test
    public void registeredEmailReturnsToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_doc).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class, next).setup().get();

        forgot.findViewById(R.id.submitForgot_btn).performClick();
        assertEquals("Please enter registered email address", ShadowToast.getTextOfLatestToast());
        // A count of one shows the empty submit toasted once with no waiting.
        assertEquals(1, ShadowToast.shownToastCount());

        LoginTest.type(forgot, R.id.enterMailForgot_et, "nobody@shop.example");
        forgot.findViewById(R.id.submitForgot_btn).performClick();
        // The unknown address's toast follows the reply, so the test waits for a second toast,
        // which repeats the empty-input text.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Please enter registered email address", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());

        // The padded address is still accepted, so the input is trimmed before it is sent.
        LoginTest.type(forgot, R.id.enterMailForgot_et, " ravi@shop.example ");
        forgot.findViewById(R.id.submitForgot_btn).performClick();
        idleUntil(forgot::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password is successfully sent"));
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }
}
