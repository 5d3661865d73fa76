/*
 * Exercises HomeActivity's navigation drawer for a logged-in user and for a guest. The user test
 * sets USER_ID and CART_ID, opens the drawer with the toggle, and checks the profile row, the rate
 * and share intents and both answers of the logout dialog. The guest test checks the guest label
 * and the hidden logout. It then checks back: with the drawer open, back only closes it; after
 * that, the screen finishes only on two presses less than two seconds apart. settle advances the
 * clock and draws a frame so drawer slides complete.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.AccountActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer for a guest and for a user: rows, rate, share, logout; back closes it, twice leaves. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends ShopTest {

    @Test
    public void userDrawerRateShareAndLogout() {
        // Both preferences are set before the activity is built, so it starts as a user with a
        // cart; both are checked empty after logout.
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", "1");
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("CART_ID", "C9");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.iv_btn_navigation_toggle).performClick();
        settle(home);
        // The user test reads the activity's drawer field; the guest test finds the same layout by
        // id.
        assertTrue(home.drawer.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_side_logout).getVisibility());
        home.findViewById(R.id.rl_side_mobile).performClick();
        assertEquals(AccountActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.ll_side_rateus).performClick();
        Intent rate = shadow.getNextStartedActivity();
        // Rating opens a VIEW intent on this package's store page.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.velnolia.gogiagroceryking&hl=en", rate.getDataString());
        home.findViewById(R.id.ll_side_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // GKING1 is the GKING prefix plus the USER_ID "1" set above.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Referral code GKING1 "));

        home.findViewById(R.id.ll_side_logout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer only closes the dialog: after idling, the activity is still running
        // and USER_ID is kept.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        assertEquals("1", AppPref.instance(home).getValue("USER_ID"));
        home.findViewById(R.id.ll_side_logout).performClick();
        // The positive answer clears USER_ID and CART_ID to empty strings, finishes home and
        // starts LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertEquals("", AppPref.instance(home).getValue("USER_ID"));
        assertEquals("", AppPref.instance(home).getValue("CART_ID"));
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestDrawerAndBackTwiceToLeave() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Guest", ((TextView) home.findViewById(R.id.tv_side_mobile)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.ll_side_logout).getVisibility());
        home.findViewById(R.id.rl_side_mobile).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.iv_btn_navigation_toggle).performClick();
        settle(home);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        home.onBackPressed();
        settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // No toast yet: the first back was taken by the open drawer.
        assertEquals(0, ShadowToast.shownToastCount());

        // Back twice leaves only within 2 s: a second press 2 s later just warns again.
        home.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After exactly 2000 ms the window has run out, so the next press warns again (second
        // toast) instead of leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // 1999 ms after the second press is still inside its window, so the third press finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so one is drawn after its time has passed. */
    private static void settle(Activity activity) {
        // Idling one second runs the drawer's posted callbacks; drawing the decor view into a
        // bitmap gives the slide a frame to reach its end, and the last idle runs what that frame
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
