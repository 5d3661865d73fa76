/*
 * Creates a user through ShopAccounts, stores its uid and opens EditProfileActivity, which fills
 * the name fields after its load completes. A blank first name is refused with a toast. A valid
 * edit finishes the screen once saved, and a newly built AccountActivity then shows the new full
 * name.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.view.activity.new_design.AccountActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile starts from the account, needs a first name, and its edit shows on the account. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest extends ShopTest {

    @Test
    public void editedNameShowsOnAccount() throws Exception {
        String uid = ShopAccounts.newUser("Kiran", "Mehta", "");
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", uid);

        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText first = activity.findViewById(R.id.fNameEdit_et);
        EditText last = activity.findViewById(R.id.lNameEdit_et);
        // The fields are filled only after the profile loads, so the test waits for a non-empty
        // first name.
        idleUntil(() -> first.getText().length() > 0);
        assertEquals("Kiran", first.getText().toString());
        assertEquals("Mehta", last.getText().toString());

        // A single space is refused as a missing first name.
        first.setText(" ");
        activity.findViewById(R.id.saveEdit_tV).performClick();
        assertEquals("First name required", ShadowToast.getTextOfLatestToast());

        first.setText("Kiranjit");
        last.setText("Kaur");
        activity.findViewById(R.id.saveEdit_tV).performClick();
        // The screen finishes only after the save has gone through.
        idleUntil(activity::isFinishing);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView name = account.findViewById(R.id.userNameProfile_tV);
        idleUntil(() -> name.getText().length() > 0);
        // The account screen joins first and last name with one space.
        assertEquals("Kiranjit Kaur", name.getText().toString());
    }
}
