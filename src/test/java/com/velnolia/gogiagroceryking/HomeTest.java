/*
 * Runs HomeActivity against the backend reached through RestManager. Each test first waits with
 * idleUntil for the four top categories, then checks banners, product strips, offers, category
 * expansion, refresh or the offline message. Cart steps are checked through badges, which joins
 * the toolbar and side-menu cart counts. The cart is also read or changed directly through
 * RestManager to compare cards with the server. Offline cases set the shadow ConnectivityManager's
 * active network to null and restore the saved info afterwards.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Productdetail;
import com.velnolia.gogiagroceryking.view.activity.HomeActivity;
import com.velnolia.gogiagroceryking.view.activity.SubCategoryActivity;
import com.velnolia.gogiagroceryking.view.adapters.ProductListBestSellingAdapter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home filled from the stand-in; strips step the cart; categories expand; offers; refresh; offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ShopTest {

    @Test
    public void homeShowsShopAndStripStepsCart() throws Exception {
        // Referred (registration bonus 50), then referring another (reward 25).
        String uid = ShopAccounts.newUser("Mohan", "Lal", "GKING" + ShopAccounts.newUser("Ravi", "Das", ""));
        // The inner call above registered the referrer, whose uid after GKING was this user's
        // code; a third user now registers with this user's code, giving the bonus and reward.
        ShopAccounts.newUser("Kiran", "Bedi", "GKING" + uid);
        AppPref.instance(RuntimeEnvironment.getApplication()).setValue("USER_ID", uid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView strips = home.findViewById(R.id.rv_item_cats);
        // Waits for the categories and for the wallet to read ₹ 75, the 50 bonus plus the 25
        // reward.
        idleUntil(() -> count(home, R.id.rv_top_category) == 4 && text(home, R.id.tv_bottom_wallet_balance_amt).equals("\u20B9 75"));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_home_top_banners)).getAdapter().getCount());
        assertEquals(2, count(home, R.id.rv_second_banner));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_third_banner)).getAdapter().getCount());
        assertEquals(3, count(home, R.id.rv_fourth_banner));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_happyCustomer)).getAdapter().getCount());
        assertEquals(2, strips.getAdapter().getItemCount());
        assertEquals("Best Sellers", ((TextView) strips.getChildAt(0).findViewById(R.id.tv_item_header)).getText().toString());

        // The first card of "Best Sellers" is the banana (no variants): add, plus, minus, minus.
        View banana = ((RecyclerView) strips.getChildAt(0).findViewById(R.id.rv_selling_list)).getChildAt(0);
        assertEquals("Banana Robusta", ((TextView) banana.findViewById(R.id.tv_desc)).getText().toString());
        // Each step pairs a button with the quantity expected after it: add gives 1, plus 2, minus
        // 1.
        int[][] steps = {{R.id.add_to_cart, 1}, {R.id.iv_add_more, 2}, {R.id.iv_sub_more, 1}};
        for (int[] step : steps) {
            banana.findViewById(step[0]).performClick();
            // Both badges must show the step's count, so quantity 2 expects "22".
            idleUntil(() -> badges(home).equals("" + step[1] + step[1]));
            assertEquals("" + step[1], ((TextView) banana.findViewById(R.id.tv_add)).getText().toString());
        }
        String cartId = AppPref.instance(home).getValue("CART_ID");
        // After add, plus and minus, the server's cart holds a single product line.
        assertEquals(1, RestManager.instanceOf().getCartProducts(cartId).execute().body().getProductdetails().size());
        banana.findViewById(R.id.iv_sub_more).performClick();
        // Minus at quantity 1 removes the item: both badges read 0 and the card goes back to Add.
        idleUntil(() -> badges(home).equals("00"));
        assertEquals("Add", ((TextView) banana.findViewById(R.id.tv_add)).getText().toString());

        // Pull to refresh reloads: a change made to the cart elsewhere shows on the card.
        RestManager.instanceOf().addToCart("101", cartId, "3", uid).execute();
        // The line above put quantity 3 of product 101 in the cart directly, so the card only
        // learns of it through the refresh below.
        SwipeRefreshLayout refresh = home.findViewById(R.id.homeRefresh);
        // Starting in the refreshing state makes the later isRefreshing check show that the
        // listener turned it off.
        refresh.setRefreshing(true);
        // The listener the pull gesture ends in (Robolectric never ends the spinner's animation that calls it).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh state is already off straight after onRefresh, before the reload completes.
        assertFalse(refresh.isRefreshing());
        // firstCard looks up the card again on each poll instead of reusing the banana view, since
        // the reload can replace the strip's views.
        idleUntil(() -> "3".equals(((TextView) firstCard(home).findViewById(R.id.tv_add)).getText().toString()));
    }

    @Test
    public void stripVariantSpinnerKeepsEachVariantsCount() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> count(home, R.id.rv_top_category) == 4);
        // The second card (index 1) of the first strip is a product with a variant spinner.
        View apple = ((RecyclerView) ((RecyclerView) home.findViewById(R.id.rv_item_cats)).getChildAt(0)
                .findViewById(R.id.rv_selling_list)).getChildAt(1);
        Spinner spinner = apple.findViewById(R.id.spinner_varient);
        assertEquals("Apple Shimla 500 g", ((TextView) apple.findViewById(R.id.tv_desc)).getText().toString());
        select(spinner, 1);
        // Selecting variant 1 swaps the shown name and price to that variant's.
        assertEquals("Apple Shimla 1 kg \u20B9150", ((TextView) apple.findViewById(R.id.tv_desc)).getText() + " "
                + ((TextView) apple.findViewById(R.id.tv_selling_price)).getText());
        apple.findViewById(R.id.add_to_cart).performClick();
        idleUntil(() -> badges(home).equals("11"));
        // Back on variant 0 the card shows Add, so the added unit belongs to variant 1 only;
        // returning to variant 1 restores its count, which plus then raises to 2.
        select(spinner, 0);
        assertEquals("Add", ((TextView) apple.findViewById(R.id.tv_add)).getText().toString());
        select(spinner, 1);
        apple.findViewById(R.id.iv_add_more).performClick();
        idleUntil(() -> badges(home).equals("22"));
        assertEquals("2", ((TextView) apple.findViewById(R.id.tv_add)).getText().toString());
    }

    @Test
    public void categoryRowExpandsToSubCategories() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> count(home, R.id.rv_top_category) == 4);
        View row = ((RecyclerView) home.findViewById(R.id.rv_top_category)).getChildAt(0);
        assertEquals("Fruits & Vegetables", ((TextView) row.findViewById(R.id.tv_cat_title)).getText().toString());
        row.findViewById(R.id.constraint_bg).performClick();
        // Sub-categories arrive asynchronously, so each poll looks up the row again and waits
        // until its nested list has an adapter and two child views.
        idleUntil(() -> {
            RecyclerView subs = ((RecyclerView) home.findViewById(R.id.rv_top_category)).getChildAt(0).findViewById(R.id.rv_details);
            return subs.getAdapter() != null && subs.getChildCount() == 2;
        });
        RecyclerView subs = ((RecyclerView) home.findViewById(R.id.rv_top_category)).getChildAt(0).findViewById(R.id.rv_details);
        subs.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The second sub-category opens SubCategoryActivity with id "12" as CAT_ID and its name as
        // CAT_TYPE.
        assertEquals("12", intent.getStringExtra("CAT_ID"));
        assertEquals("Fresh Vegetables", intent.getStringExtra("CAT_TYPE"));
    }

    @Test
    public void offersViewMoreLessAndDialog() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> count(home, R.id.rv_top_category) == 4);
        // The offer list holds five items collapsed and nine expanded; the same button toggles
        // both ways and swaps its label.
        assertEquals(5, count(home, R.id.rv_bank_offers));
        home.findViewById(R.id.ll_view_more).performClick();
        assertEquals(9, count(home, R.id.rv_bank_offers));
        assertEquals("View Less", text(home, R.id.tv_view_more));
        home.findViewById(R.id.ll_view_more).performClick();
        assertEquals(5, count(home, R.id.rv_bank_offers));
        assertEquals("View More", text(home, R.id.tv_view_more));

        // The item count drops to five at once, but the child views are laid out later, so the
        // test waits for five children before clicking the fifth.
        idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rv_bank_offers)).getChildCount() == 5);
        ((RecyclerView) home.findViewById(R.id.rv_bank_offers)).getChildAt(4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The close icon dismisses the offer dialog.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineShowsMessageAndReloadsOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the test can restore the original connection after the offline part.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the activity shows the offline message and hides the content.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_internet_message).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.contentLayout).getVisibility());
        home.findViewById(R.id.tv_relode).performClick();
        // Reloading while still offline keeps the message.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_internet_message).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        home.findViewById(R.id.tv_relode).performClick();
        // Once the network is back, reload hides the message and shows the content, and the data
        // loads as in a normal start.
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_internet_message).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentLayout).getVisibility());
        idleUntil(() -> count(home, R.id.rv_top_category) == 4);
        assertEquals(2, count(home, R.id.rv_item_cats));
    }

    private static View firstCard(HomeActivity home) {
        RecyclerView strips = home.findViewById(R.id.rv_item_cats);
        return ((RecyclerView) strips.getChildAt(0).findViewById(R.id.rv_selling_list)).getChildAt(0);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The 100 ms idle lets the selection listener, which Spinner can deliver through a posted
        // message, run before the card is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Joins the toolbar and side-menu cart counts, e.g. both at 2 gives "22" and both at 0 gives
     * "00".
     */
    private static String badges(Activity a) {
        return text(a, R.id.tv_cart_qnt) + text(a, R.id.tv_side_cart_qntty);
    }

    /**
     * Counts the adapter's items, not the laid-out child views, so it can be ahead of what is on
     * screen.
     */
    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void stripCardsPutBackFailedStepsAndShowOwnPrices() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> count(home, R.id.rv_top_category) == 4);
        View banana = firstCard(home);
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline, add must leave the card unchanged: still Add with minus hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        banana.findViewById(R.id.add_to_cart).performClick();
        assertEquals("Add", text(banana, R.id.tv_add));
        assertEquals(View.GONE, banana.findViewById(R.id.iv_sub_more).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        banana.findViewById(R.id.add_to_cart).performClick();
        idleUntil(() -> badges(home).equals("11"));
        // Emptied elsewhere, the cart refuses plus and minus: the card keeps 1 and plus works.
        RestManager.instanceOf().deleteCartProduct("101", AppPref.instance(home).getValue("CART_ID")).execute();
        // Product 101 was deleted from the server cart, so plus and minus both fail there.
        for (int id : new int[]{R.id.iv_add_more, R.id.iv_sub_more}) {
            banana.findViewById(id).performClick();
            // A hidden progress bar marks the request as done.
            idleUntil(() -> banana.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            // After each failed step the card still shows 1, and plus stays enabled.
            assertEquals("1", text(banana, R.id.tv_add));
            assertTrue(banana.findViewById(R.id.iv_add_more).isEnabled());
        }

        // A card that showed the pomegranate (equal prices) shows the tomato's struck price.
        RecyclerView strips = layout(home.findViewById(R.id.rv_item_cats));
        RecyclerView.Adapter picks = ((RecyclerView) strips.getChildAt(1).findViewById(R.id.rv_selling_list)).getAdapter();
        // One holder is bound to position 3 and then reused for position 1. This checks that
        // rebinding resets the struck-price view, not just sets it on a fresh card.
        RecyclerView.ViewHolder card = picks.createViewHolder(strips, 0);
        picks.bindViewHolder(card, 3);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.tv_total_items_incart_amt).getVisibility());
        picks.bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.tv_total_items_incart_amt).getVisibility());
        // So does a card whose variant with equal prices gives way to a discounted one.
        RecyclerView sellers = strips.getChildAt(0).findViewById(R.id.rv_selling_list);
        ((ProductListBestSellingAdapter) sellers.getAdapter()).updateData(1, new Gson().fromJson("{pid:'102',"
                + "productname:'Apple',costprice:'80.00',sellingprice:'80.00',discount:0,variantType:'1',variantdetails:["
                + "{pid:'1021',productname:'Apple 500 g',costprice:'80.00',sellingprice:'80.00',cartqty:'0'},{pid:'1022',"
                + "productname:'Apple 1 kg',costprice:'180.00',sellingprice:'150.00',cartqty:'0'}]}", Productdetail.class));
        // The list is laid out again after updateData, then variant 1 is chosen; its struck price
        // must show even though the card first showed the equal-priced variant.
        select(layout(sellers).getChildAt(1).findViewById(R.id.spinner_varient), 1);
        assertEquals(View.VISIBLE, sellers.getChildAt(1).findViewById(R.id.tv_total_items_incart_amt).getVisibility());
    }
}
