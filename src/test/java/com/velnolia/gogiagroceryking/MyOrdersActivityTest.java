/*
 * Contains three tests of my orders. A server-placed order appears and is then cancelled through a
 * confirmation dialog. A guest arriving from the thank-you screen sees the no-orders message, and
 * pressing back goes home. An adapter-level check binds one reused row holder to orders of three
 * statuses and checks that each bind colours only that order's stages.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.model.api_models.orderHist.OrderDetail;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.MyOrdersActivity;
import com.velnolia.gogiagroceryking.view.adapters.MyOredersAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A placed order shows in my orders and can be cancelled; from the thank-you screen back goes home. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest extends ShopTest {

    @Test
    public void placedOrderShowsAndCancels() throws Exception {
        String uid = ShopAccounts.newUser("Neha", "Singh", "");
        String orderId = ShopAccounts.placeOrder(uid);
        // The screen loads the orders of the stored user, so this must come before it is built.
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", uid);

        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_my_orders);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The row text holds the id and status on separate lines; a fresh order's status is "Order
        // Placed".
        assertTrue(orderInfo(list).contains("Order ID : " + orderId + "\nStatus : Order Placed"));

        // Relies on the layout that orderInfo just did; card_yes asks for confirmation before
        // cancelling.
        list.getChildAt(0).findViewById(R.id.card_yes).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming sends the cancel request; its reply brings both a toast naming the order and
        // the row's new status.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ("Order " + orderId + " cancelled").equals(ShadowToast.getTextOfLatestToast())
                && orderInfo(list).contains("Status : Order Cancelled"));
    }

    @Test
    public void fromThankYouBackGoesHome() {
        // The "from" extra set to "thanks" is what sends back to home instead of the previous
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class).putExtra("from", "thanks");
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class, intent).setup().get();
        // A guest has no orders: the reply shows the message.
        idleUntil(() -> activity.findViewById(R.id.tv_no_orders).getVisibility() == View.VISIBLE);
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The first row's order text, after laying the list out as a screen would. */
    private static String orderInfo(RecyclerView list) {
        // Rows exist as children only after measure and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.text_info)).getText().toString();
    }

    @Test
    public void recycledOrderRowChecksOnlyItsOwnStages() {
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        // The click listener does nothing, because only binding is under test.
        MyOredersAdapter adapter = new MyOredersAdapter(activity, (model, clickType) -> { });
        // Gson's fromJson on a string parses leniently, so unquoted names and single quotes are
        // accepted.
        adapter.setServices(Arrays.asList(new Gson().fromJson("[{orderstatus:'Order Delivered'},"
                + "{orderstatus:'Order Placed'},{orderstatus:'Order Cancelled'}]", OrderDetail[].class)));
        RecyclerView.Adapter rows = adapter;
        // A single holder is reused for all three positions, so any stage colour a bind fails to
        // reset would carry over to the next order.
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(activity), 0);
        // One character per stage, x for coloured: Delivered colours all four stages, Placed only
        // the first, Cancelled none.
        String[] stages = {"xxxx", "x---", "----"};
        for (int i = 0; i < stages.length; i++) {
            rows.bindViewHolder(row, i);
            StringBuilder shown = new StringBuilder();
            for (int id : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4}) {
                GradientDrawable stage = (GradientDrawable) ((ImageView) row.itemView.findViewById(id)).getDrawable();
                // Any colour other than this exact ARGB value counts as not coloured.
                shown.append(stage.getColor().getDefaultColor() == 0xFF388E3C ? "x" : "-");
            }
            assertEquals(stages[i], shown.toString());
        }
    }
}
