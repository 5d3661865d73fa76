/*
 * Tests the app's data layer without its screens: AppPref storage, ApiManager's no-network branch,
 * the thread that RestManager callbacks run on, the order of wallet callbacks, and the cart badge
 * count. Calls that set up users and carts go through RestManager synchronously with execute(),
 * while the calls under test reply asynchronously and are awaited with idleUntil. The progress and
 * wallet helpers turn each listener callback into a string in one shared list, so a single
 * toString comparison checks both which callbacks ran and their order. Each new user gets a mobile
 * number and email derived from System.nanoTime, so signups made in one run use differing values.
 */
package com.velnolia.gogiagroceryking.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.ShopTest;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.listner.UserWalletListner;
import com.velnolia.gogiagroceryking.controller.network.ApiManager;
import com.velnolia.gogiagroceryking.controller.network.FailureCodes;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.ResponseProgressListner;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.controller.utils.CartQuantity;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;
import com.velnolia.gogiagroceryking.model.api_models.wallet.Walletdetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The data layer's own rules: stored values, the offline branch, main-thread replies, wallet and cart badge. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends ShopTest {
    /**
     * The Robolectric application, passed to AppPref, the connectivity check and ApiManager in
     * every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesReadEmptyWhenUnsetAndClear() {
        AppPref pref = AppPref.instance(context);
        // An unset key reads as an empty string, not null.
        assertEquals("", pref.getValue(AppConstants.CART_ID));
        pref.setValue(AppConstants.CART_ID, "7");
        pref.setFlagValue("0");
        assertEquals("7", AppPref.instance(context).getValue(AppConstants.CART_ID));
        assertEquals("0", AppPref.instance(context).getFlagValue());
        // Clearing removes the flag as well as the keyed values, so both read empty afterwards.
        pref.clearAllPreference();
        assertEquals("", AppPref.instance(context).getValue(AppConstants.CART_ID));
        assertEquals("", AppPref.instance(context).getFlagValue());
    }

    @Test
    public void offlineWalletFailsWithoutData() {
        // Robolectric starts with an active network, so the check passes at first; removing the
        // active NetworkInfo from the ConnectivityManager shadow makes it fail.
        assertTrue(InternetConnectionCheck.haveNetworkConnection(context));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(InternetConnectionCheck.haveNetworkConnection(context));
        List<String> events = new ArrayList<>();
        ApiManager.getWallet(context, "1", progress(events), wallet(events));
        // Exactly one event: without a network, getWallet reports NO_INTERNET and no progress or
        // wallet callback runs before or after it.
        assertEquals("[failed NO_INTERNET]", events.toString());
    }

    @Test
    public void repliesArriveOnTheMainThread() {
        // Slot 0 records whether onResponse ran on the main looper, slot 1 that some callback ran
        // at all; onFailure sets only slot 1, so a failed call leaves slot 0 false and fails the
        // test.
        boolean[] onMain = new boolean[2];
        // Any reply to forgotPass will do here; only the thread the callback runs on is checked.
        RestManager.instanceOf().forgotPass("nobody@test.example").enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                onMain[1] = true;
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                onMain[1] = true;
            }
        });
        idleUntil(() -> onMain[1]);
        assertTrue(onMain[0]);
    }

    @Test
    public void walletPartsArriveBeforeCompletion() throws Exception {
        String referrer = newUser("");
        // The referrer's id behind GKING is the referral code, so this user gets a registration
        // bonus and reg comes out above 0.
        String uid = newUser("GKING" + referrer);
        List<String> events = new ArrayList<>();
        ApiManager.getWallet(context, uid, progress(events), wallet(events));
        idleUntil(() -> events.contains("completed"));
        // The expected amounts are read back from the account with two blocking calls, so the test
        // does not fix their values.
        String wallet = RestManager.instanceOf().getUserAccount(uid).execute().body().getWallet();
        String reg = RestManager.instanceOf().getUserAccount(uid).execute().body().getRegwallet();
        assertTrue(Integer.parseInt(reg) > 0);
        // Progress first, then wallet, regwallet, the detail list and completed last; details 1
        // means a single transaction, the registration bonus.
        assertEquals("[progress, wallet " + wallet + ", regwallet " + reg + ", details 1, completed]",
                events.toString());
    }

    @Test
    public void badgeShowsTheServersItemCount() throws Exception {
        TextView badge = new TextView(context);
        CartQuantity.setQuantity(context, badge);
        // With no CART_ID stored, the badge shows 0.
        assertEquals("0", badge.getText().toString());

        // The bid of the reply is the cart the later calls use: product 101 at qty 1, then one
        // more added, gives 2, and 103 at qty 1 makes 3, the count the badge should show.
        String cartId = RestManager.instanceOf().addToCart("101", "", "1", "").execute().body().getBid();
        RestManager.instanceOf().updateCartProduct("101", cartId, "add", "").execute();
        RestManager.instanceOf().addToCart("103", cartId, "1", "").execute();
        AppPref.instance(context).setValue(AppConstants.CART_ID, cartId);
        // Storing CART_ID first is what points setQuantity at this cart; the count arrives with a
        // later reply, so the test waits for the text.
        CartQuantity.setQuantity(context, badge);
        idleUntil(() -> badge.getText().toString().equals("3"));
    }

    private static String newUser(String referral) throws Exception {
        // A 6 followed by the last nine digits of nanoTime, zero-padded: nanoTime 12345 gives
        // 6000012345, ten digits.
        String mobile = String.format("6%09d", System.nanoTime() % 1000000000L);
        String email = "d" + mobile + "@test.example";
        SignUp s = RestManager.instanceOf().signUp("Data", "Test", email, mobile, "secret1", referral).execute().body();
        // The server's msg is the assertion message, so a refused signup shows the reason.
        assertEquals(s.getMsg(), "200", s.getStatus());
        // The uid is taken from a login with the same email and password, since the signup reply
        // is not read for it.
        return RestManager.instanceOf().getLoginWithEmailIdAndPassword(email, "secret1").execute().body()
                .getUser().getUid();
    }

    /**
     * Each callback appends a fixed word; a failure appends its FailureCodes value, as in failed
     * NO_INTERNET.
     */
    private static ResponseProgressListner progress(List<String> events) {
        return new ResponseProgressListner() {
            @Override
            public void onResponseInProgress() {
                events.add("progress");
            }

            @Override
            public void onResponseCompleted(Object obj) {
                events.add("completed");
            }

            @Override
            public void onResponseFailed(FailureCodes error) {
                events.add("failed " + error);
            }
        };
    }

    /**
     * Wallet values are appended as given, and the detail list only by its size.
     */
    private static UserWalletListner wallet(List<String> events) {
        return new UserWalletListner() {
            @Override
            public void getWallet(String gogiWallet) {
                events.add("wallet " + gogiWallet);
            }

            @Override
            public void getRegWallet(String registerStatus) {
                events.add("regwallet " + registerStatus);
            }

            @Override
            public void getWalletDetail(List<Walletdetail> walletdetailArrayList) {
                events.add("details " + walletdetailArrayList.size());
            }
        };
    }
}
