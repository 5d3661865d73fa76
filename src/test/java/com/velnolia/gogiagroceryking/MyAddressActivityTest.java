/*
 * Creates a fresh user on the server with one shipping and one billing address, stores it as the
 * app's user, then opens my-addresses. It checks the row count, the add-new button and the popup
 * menu on a row. The server calls run synchronously through execute() before the screen is built,
 * so the screen's own fetch already sees both addresses.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.view.activity.AddNewAddressActivity;
import com.velnolia.gogiagroceryking.view.activity.MyAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** My addresses lists the saved addresses; add-new and the rows' menu open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest extends ShopTest {

    @Test
    public void listsSavedAddresses() throws Exception {
        String uid = ShopAccounts.newUser("Kiran", "Bedi", "");
        RestManager api = RestManager.instanceOf();
        api.saveShippingAddress(uid, "Kiran", "9000000001", "3, Lake Road", "", "", "Haryana", "Ambala", "133001").execute();
        api.saveBillingAddress(uid, "Kiran Co", "9000000002", "4, Hill Road", "", "", "Punjab", "Jalandhar", "144001").execute();
        // The screen takes the user from AppPref, so this has to happen before the activity is
        // built.
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", uid);

        MyAddressActivity activity = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_my_addresses);
        // Two rows, matching the two addresses saved above; the list fills only after the screen's
        // request returns.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.ll_add_new_address).performClick();
        assertEquals(AddNewAddressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(1) would return null; a 1080×1920 area leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The second row's menu button opens a PopupMenu, which ShadowPopupMenu records as the
        // latest one.
        list.getChildAt(1).findViewById(R.id.actionMenuView).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Fires the menu's own click listener with the delete item, just as a tap on that item
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.mdelete));
        assertEquals("Delete Clicked", ShadowToast.getTextOfLatestToast());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.medit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), edit.getComponent().getClassName());
        // Editing reuses the add-address screen, marked by the action extra "old".
        assertEquals("old", edit.getStringExtra("action"));
    }
}
