/*
 * Drives the support detail screen under Robolectric to check two ways the raise-issue sheet's
 * document button ends with nothing attached. The test opens the screen with a question extra and
 * taps the raise-issue card. It then finds the bottom sheet fragment and works on that sheet's
 * views. The permission request goes through Dexter's own activity, which is built from the intent
 * the app started, so refusing means feeding a denied result into that activity. After the
 * permissions are granted on the shadow application, each chooser item is answered with a
 * cancelled result.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.karumi.dexter.DexterActivity;
import com.velnolia.gogiagroceryking.view.activity.SupportDetailActivity;
import com.velnolia.gogiagroceryking.view.fragments.RaiseIssueBottomFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The raise-issue sheet's rules (its whole path runs in CustomerSupportActivityTest): refused
 * permissions attach nothing, and the sheet keeps its state when the picker is left without a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportDetailTest {

    @Test
    public void refusedPermissionsAndCancelledPickAttachNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportDetailActivity.class).putExtra("q", "Where is my order?");
        SupportDetailActivity activity = Robolectric.buildActivity(SupportDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.card_raiseissue).performClick();
        // Idling the main looper runs work the click posted, so a sheet added by an asynchronous
        // fragment commit is in place before getFragments is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null if no RaiseIssueBottomFragment is found, and the later findViewById then
        // throws NullPointerException.
        View sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof RaiseIssueBottomFragment) sheet = f.getView();

        // Refused: Dexter's screen asks, the user denies, and the sheet only says why.
        sheet.findViewById(R.id.rl_select_document).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The permission screen is started from the application, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // One PERMISSION_DENIED per requested permission, so the result arrays match in length
        // whatever set Dexter asked for; the result is delivered by hand because Robolectric only
        // records the request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Lets callbacks posted after the result run before the toast and dialog are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Grant All Permissions Upload Document", ShadowToast.getTextOfLatestToast());
        // No chooser dialog has opened, so the loop below can take the latest dialog as the one
        // its own click opened.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_document).getVisibility());

        // Granted, but the user leaves the picker and then the camera without a choice.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Each round clicks the button, picks item 1 and then item 0, and answers the activity
        // that pick started with RESULT_CANCELED and no data.
        for (int item : new int[]{1, 0}) {
            sheet.findViewById(R.id.rl_select_document).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            // receiveResult matches the request code recorded for that exact intent, so
            // onActivityResult sees the code the app asked with.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_CANCELED, null);
        }
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_document).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.iv_document).getVisibility());
        // The latest toast text is still the refusal message, so neither cancelled pick showed a
        // different toast.
        assertEquals("Please Grant All Permissions Upload Document", ShadowToast.getTextOfLatestToast());
    }
}
