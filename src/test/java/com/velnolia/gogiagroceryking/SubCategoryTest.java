/*
 * Drives the sub-category screen against the shop server. Tabs come from the category's children,
 * each tab's fragment lists products, and each row's stepper changes the cart on the server as
 * well as the badge on the screen. products() finds the list of the fragment whose CAT_ID argument
 * matches and waits until it holds the expected count. step waits for the badge and the row text
 * to agree, and cart() reads the server's cart directly. The tests cover variants, reloading after
 * the detail screen, recreation, a recycled row bound to new data, and steps that fail offline or
 * against an emptied cart.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.cart_product_response.Productdetail;
import com.velnolia.gogiagroceryking.view.activity.ProductDetailActivity;
import com.velnolia.gogiagroceryking.view.activity.SubCategoryActivity;
import com.velnolia.gogiagroceryking.view.adapters.ProductListAdapter;
import com.velnolia.gogiagroceryking.view.fragments.SubProductListFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A sub-category's tabs list products whose stepper and variants keep the cart and badge in step. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryTest extends ShopTest {

    @Test
    public void tabsStepTheCartSwitchVariantsAndOpenDetail() throws Exception {
        ActivityController<SubCategoryActivity> controller = open("1", "Fruits & Vegetables");
        SubCategoryActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Category 1 has two children, so two tabs; the first tab's list is found under id 11 with
        // three products.
        idleUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Fresh Vegetables", tabs.getTabAt(1).getText().toString());
        RecyclerView list = products(activity, "11", 3);
        TextView badge = activity.findViewById(R.id.tv_cart_qnt);

        // The list has no children until it is measured, so layout() runs before each getChildAt.
        View banana = layout(list).getChildAt(0);
        assertEquals("Banana Robusta", text(banana, R.id.tv_p_details));
        banana.findViewById(R.id.card_add_to_cart).performClick();
        step(badge, "1", banana, "1");
        banana.findViewById(R.id.iv_add_more).performClick();
        step(badge, "2", banana, "2");
        // Back from the product's detail, the list reloads with the cart its first add made.
        banana.findViewById(R.id.cl_bg).performClick();
        // Clicking the row starts detail with the product's id; the lifecycle cycle that follows
        // plays the return from it.
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("PID"));
        controller.pause().stop().restart().start().resume();
        // The progress bar sits beside the list, so it is found from the list's parent; the badge
        // is awaited too, since it is updated on its own.
        idleUntil(() -> ((View) list.getParent()).findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && "2".equals(badge.getText().toString()));
        // The reload can rebind or replace the old row view, so the row is fetched again before it
        // is used.
        banana = layout(list).getChildAt(0);
        assertEquals("2", text(banana, R.id.tv_add));
        banana.findViewById(R.id.iv_sub_more).performClick();
        step(badge, "1", banana, "1");
        banana.findViewById(R.id.iv_sub_more).performClick();
        // At zero the badge reads 0 while the row returns to Add.
        step(badge, "0", banana, "Add");
        // Stepping to zero removes the line from the server's cart rather than keeping it at 0.
        assertEquals(0, cart().size());

        View apple = list.getChildAt(1);
        Spinner variants = apple.findViewById(R.id.spinner_varient);
        // Apple is the second row; variant 0 is the 500 g one, id 1021, selling at 80.
        select(list, variants, 0);
        assertEquals("Apple Shimla 500 g", text(apple, R.id.tv_p_details));
        assertEquals("₹80", text(apple, R.id.tv_selling_price));
        apple.findViewById(R.id.card_add_to_cart).performClick();
        step(badge, "1", apple, "1");
        assertEquals("1021", cart().get(0).getPid());
        // The 1 kg variant sells at 150 against 180 and is not in the cart, so it shows Add;
        // switching back shows the 1 held by the first variant, since counts belong to each
        // variant.
        select(list, variants, 1);
        assertEquals("Apple Shimla 1 kg", text(apple, R.id.tv_p_details));
        assertEquals("₹150", text(apple, R.id.tv_selling_price));
        assertEquals("₹180", text(apple, R.id.tv_cost_price));
        assertEquals("Add", text(apple, R.id.tv_add));
        select(list, variants, 0);
        assertEquals("1", text(apple, R.id.tv_add));

        apple.findViewById(R.id.cl_bg).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Detail opens for the chosen variant's id, 1021, not for the parent product.
        assertEquals("1021", detail.getStringExtra("PID"));
    }

    @Test
    public void categoryWithoutChildrenIsItsOwnTab() {
        // The stand-in answers "400" for a category without sub-categories.
        SubCategoryActivity activity = open("3", "Dairy & Bakery").get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // A category without children gets one tab named after itself, and its products are listed
        // under its own id, 3.
        idleUntil(() -> tabs.getTabCount() == 1);
        assertEquals("Dairy & Bakery", tabs.getTabAt(0).getText().toString());
        products(activity, "3", 3);
    }

    @Test
    public void recreatedTabStillStepsTheBadge() {
        ActivityController<SubCategoryActivity> controller = open("3", "Dairy & Bakery");
        // The first list is awaited before recreating, so its fragment exists to be restored.
        products(controller.get(), "3", 3);
        // The system makes the tab's fragment anew with its no-argument constructor.
        SubCategoryActivity activity = controller.recreate().get();
        TextView badge = activity.findViewById(R.id.tv_cart_qnt);
        // Finding the list again under CAT_ID 3 shows the restored fragment kept its arguments.
        View row = layout(products(activity, "3", 3)).getChildAt(0);
        row.findViewById(R.id.card_add_to_cart).performClick();
        step(badge, "1", row, "1");
    }

    private static ActivityController<SubCategoryActivity> open(String catId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("CAT_ID", catId).putExtra("CAT_TYPE", name);
        return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup();
    }

    /** The product list of the tab of catId, once it holds count products. */
    private static RecyclerView products(SubCategoryActivity activity, String catId, int count) {
        // A one-element array lets the lambda hand the found list back, since a lambda can only
        // read effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // The search is redone on every poll, because fragments and their views appear while
            // tabs load or after recreation; the last match found wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof SubProductListFragment && catId.equals(f.getArguments().getString("CAT_ID"))
                        && f.getView() != null)
                    list[0] = f.getView().findViewById(R.id.rv_sub_cat);
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    private static void step(TextView badge, String items, View row, String shown) {
        // Both texts must match in the same poll, so a badge that is updated before the row does
        // not end the wait early.
        idleUntil(() -> items.equals(badge.getText().toString()) && shown.equals(text(row, R.id.tv_add)));
    }

    private static void select(RecyclerView list, Spinner spinner, int position) {
        // layout() lets the list bind again after the selection, and idle runs what the selection
        // posted, before the caller reads the row.
        spinner.setSelection(position);
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static java.util.List<Productdetail> cart() throws Exception {
        // Reads the cart from the server by the id the app saved under CART_ID, without going
        // through the screen.
        String cartId = AppPref.instance(RuntimeEnvironment.getApplication()).getValue("CART_ID");
        return RestManager.instanceOf().getCartProducts(cartId).execute().body().getProductdetails();
    }

    @Test
    public void recycledRowShowsItsOwnPriceAndImage() {
        RecyclerView list = layout(products(open("1", "Fruits & Vegetables").get(), "11", 3));
        // The third row, index 2, is the pomegranate, and its holder is rebound below with other
        // data.
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(2));
        ImageView image = row.itemView.findViewById(R.id.iv_product);
        // The pomegranate's two prices are equal, so its struck price is hidden; the banana's shows.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_cost_price).getVisibility());
        // Binding position 0 into the same holder must replace the pomegranate's values, so the
        // banana's struck price becomes visible.
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_cost_price).getVisibility());
        // The banana's image loads later, so the test waits for it; the next binding must then
        // clear it.
        idleUntil(() -> image.getDrawable() != null);
        ((ProductListAdapter) list.getAdapter()).setData(Arrays.asList(new Gson().fromJson("[{pid:'9',productname:'Jaggery',"
                + "costprice:'60.00',sellingprice:'50.00',discount:16,variantType:'0',cartqty:'0'},{pid:'102',productname:'Apple',"
                + "costprice:'80.00',sellingprice:'80.00',discount:0,variantType:'1',variantdetails:[{pid:'1021',productname:'500 g',"
                + "costprice:'80.00',sellingprice:'80.00',cartqty:'0'},{pid:'1022',productname:'1 kg',costprice:'180.00',"
                + "sellingprice:'150.00',cartqty:'0'}]}]", com.velnolia.gogiagroceryking.model.api_models.products_response.Productdetail[].class)));
        // The new first item, Jaggery, has no image field, so binding it must leave the ImageView
        // empty rather than keep the banana's picture.
        list.getAdapter().onBindViewHolder(row, 0);
        assertNull(image.getDrawable());
        // A variant with equal prices gives way to a discounted one: its struck price shows.
        select(list, layout(list).getChildAt(1).findViewById(R.id.spinner_varient), 1);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_cost_price).getVisibility());
    }

    @Test
    public void failedCartStepsPutTheRowBack() throws Exception {
        SubCategoryActivity activity = open("1", "Fruits & Vegetables").get();
        View banana = layout(products(activity, "11", 3)).getChildAt(0);
        TextView badge = activity.findViewById(R.id.tv_cart_qnt);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the click must leave the row as it was: still Add, with the card
        // enabled to try again.
        shadowOf(cm).setActiveNetworkInfo(null);
        banana.findViewById(R.id.card_add_to_cart).performClick();
        assertEquals("Add", text(banana, R.id.tv_add));
        assertTrue(banana.findViewById(R.id.card_add_to_cart).isEnabled());
        // Restoring the saved network info lets the same click succeed.
        shadowOf(cm).setActiveNetworkInfo(online);
        banana.findViewById(R.id.card_add_to_cart).performClick();
        step(badge, "1", banana, "1");
        banana.findViewById(R.id.iv_add_more).performClick();
        step(badge, "2", banana, "2");
        // Emptied elsewhere, the cart refuses both steps: the row keeps 2 and both buttons work.
        RestManager.instanceOf().deleteCartProduct("101", AppPref.instance(activity).getValue("CART_ID")).execute();
        // Each button is tried in turn; the wait is on the row's progress bar, since a refused
        // step changes no text.
        for (int id : new int[]{R.id.iv_sub_more, R.id.iv_add_more}) {
            banana.findViewById(id).performClick();
            idleUntil(() -> banana.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            assertEquals("2", text(banana, R.id.tv_add));
            // Both buttons must be enabled again after a refused step, not only the one pressed.
            assertTrue(banana.findViewById(R.id.iv_sub_more).isEnabled() && banana.findViewById(R.id.iv_add_more).isEnabled());
        }
    }
}
