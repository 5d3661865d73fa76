/*
 * Tests the cart screen against a real server cart that the cart helper builds. It stores CART_ID
 * in AppPref before each activity is built, and that is how the screen finds the cart. The first
 * test steps a quantity, checks out first as a guest and then as a user, and deletes both rows
 * until the cart is empty. The second deletes the rows one after another, tapping the lower one
 * through a view captured before the first deletion. The badge tv_cart_qnt holds the total
 * quantity across all rows.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.view.activity.LoginActivity;
import com.velnolia.gogiagroceryking.view.activity.MyCartActivity;
import com.velnolia.gogiagroceryking.view.activity.new_design.OrderReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart shows what was added elsewhere, steps, deletes and checks out. */
@RunWith(RobolectricTestRunner.class)
public class MyCartActivityTest extends ShopTest {

    @Test
    public void cartStepsDeletesAndChecksOut() throws Exception {
        // With qty "2" the cart holds 2 bananas and 1 pomegranate, so the badge should read 2 + 1
        // = 3.
        cart("2");
        MyCartActivity activity = Robolectric.buildActivity(MyCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        TextView badge = activity.findViewById(R.id.tv_cart_qnt);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && "3".equals(badge.getText().toString()));

        // layout() runs again on every access so the children reflect the adapter's latest
        // binding; plus on the first row moves the badge from 3 to 4 and that row's count from 2
        // to 3.
        layout(list).getChildAt(0).findViewById(R.id.iv_add_more).performClick();
        idleUntil(() -> "4".equals(badge.getText().toString()));
        assertEquals("3", ((TextView) layout(list).getChildAt(0).findViewById(R.id.tv_add)).getText().toString());

        activity.findViewById(R.id.btn_checkout).performClick();
        // With no USER_ID stored, checkout sends the guest to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppPref.instance(activity).setValue("USER_ID", "1");
        activity.findViewById(R.id.btn_checkout).performClick();
        // Once a user id is stored, the same button opens order review.
        assertEquals(OrderReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Removing the second row, the single pomegranate, brings the badge from 4 back to 3.
        layout(list).getChildAt(1).findViewById(R.id.tv_delete_item_from_cart).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && "3".equals(badge.getText().toString()));
        layout(list).getChildAt(0).findViewById(R.id.tv_delete_item_from_cart).performClick();
        // The last delete empties the cart, which shows the empty message and hides checkout.
        idleUntil(() -> list.getAdapter().getItemCount() == 0 && "0".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_cart).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_checkout).getVisibility());
    }

    @Test
    public void lowerRowsDeleteAfterAnUpperOneRemovesItsOwnRow() throws Exception {
        String cartId = cart("1");
        MyCartActivity activity = Robolectric.buildActivity(MyCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Taken before any deletion, so the later tap goes through a view that was bound while the
        // list still had two rows.
        View lower = layout(list).getChildAt(1);
        layout(list).getChildAt(0).findViewById(R.id.tv_delete_item_from_cart).performClick();
        // The upper row's reply comes first: it is gone from the cart before the lower row's tap.
        while (RestManager.instanceOf().getCartProducts(cartId).execute().body().getProductdetails().size() != 1)
            Thread.sleep(20);
        // Extra slack beyond the server-side check, so the app handles the upper row's reply
        // before the lower tap.
        Thread.sleep(300);
        lower.findViewById(R.id.tv_delete_item_from_cart).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // Both the adapter and the server cart must end up empty, which shows the lower tap
        // removed its own product and not the one already gone.
        assertEquals(0, RestManager.instanceOf().getCartProducts(cartId).execute().body().getProductdetails().size());
    }

    /** A new cart of qty bananas (101) and one pomegranate (103), stored as the app's; its id. */
    private static String cart(String qty) throws Exception {
        // Called with no cart id, the reply's bid is the id of the new cart, and the second
        // product is added to it.
        String cartId = RestManager.instanceOf().addToCart("101", "", qty, "").execute().body().getBid();
        RestManager.instanceOf().addToCart("103", cartId, "1", "").execute();
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("CART_ID", cartId);
        return cartId;
    }
}
