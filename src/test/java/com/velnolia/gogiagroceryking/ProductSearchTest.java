/*
 * Exercises the search screen against the shop server. An empty key must toast, and both the
 * keyboard's search action and the search icon run a query whose results fill the product list.
 * Between searches a result is added to the cart, so that the next search shows its count. A key
 * matching nothing shows the empty label with no rows.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.view.activity.ProductSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An empty key asks for one, a key lists its products, a key matching nothing says so. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest extends ShopTest {

    @Test
    public void searchListsMatchesOrSaysNoneFound() {
        ProductSearchActivity activity = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        EditText key = activity.findViewById(R.id.et_search_key);
        RecyclerView list = activity.findViewById(R.id.product_list);
        TextView none = activity.findViewById(R.id.tv_no_product_found);

        activity.findViewById(R.id.iv_serch).performClick();
        assertEquals("Please enter some key first", ShadowToast.getTextOfLatestToast());

        key.setText("DAL");
        // The keyboard's search action runs the same query as the icon; "DAL" bringing back Toor
        // Dal and Moong Dal shows the match ignores case.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The list has no children until it is measured, so layout() runs first and the next line
        // reads the second child of that same pass.
        assertEquals("Toor Dal", text(layout(list).getChildAt(0), R.id.tv_p_details));
        assertEquals("Moong Dal", text(list.getChildAt(1), R.id.tv_p_details));
        assertEquals(View.GONE, none.getVisibility());

        // A product added from the results (the first add makes the cart) shows its count in the next search.
        list.getChildAt(0).findViewById(R.id.card_add_to_cart).performClick();
        TextView badge = activity.findViewById(R.id.tv_cart_qnt);
        idleUntil(() -> "1".equals(badge.getText().toString()));
        key.setText("toor");
        activity.findViewById(R.id.iv_serch).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The new search binds the Toor Dal row with the cart count of 1 that the earlier add
        // made.
        assertEquals("1", text(layout(list).getChildAt(0), R.id.tv_add));

        key.setText("saffron");
        activity.findViewById(R.id.iv_serch).performClick();
        // The empty label is awaited because it only changes once the reply for the unmatched key
        // is handled.
        idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No product found", none.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
