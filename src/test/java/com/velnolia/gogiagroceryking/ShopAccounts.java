package com.velnolia.gogiagroceryking;

import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;
import com.velnolia.gogiagroceryking.model.api_models.login.UserLogin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Users and orders made on the shop stand-in for a test, through the app's RestManager. */
final class ShopAccounts {
    private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 100000000L);

    private ShopAccounts() {
    }

    /** Signs up a new user (a referral code or "") and returns its uid. */
    static String newUser(String fname, String lname, String referral) throws IOException {
        String mobile = String.format("7%09d", NEXT.incrementAndGet() % 1000000000L);
        String email = "u" + mobile + "@test.example";
        SignUp signUp = RestManager.instanceOf().signUp(fname, lname, email, mobile, "secret1", referral)
                .execute().body();
        if (!"200".equals(signUp.getStatus())) throw new AssertionError(signUp.getMsg());
        UserLogin login = RestManager.instanceOf().getLoginWithEmailIdAndPassword(email, "secret1").execute().body();
        return login.getUser().getUid();
    }

    /** Places a cash-on-delivery order of one product for the user, as the payment page does; its order id. */
    static String placeOrder(String uid) throws IOException {
        RestManager api = RestManager.instanceOf();
        api.saveShippingAddress(uid, "Test User", "9000000000", "1, Test Road", "", "Home", "Punjab",
                "Ludhiana", "141002").execute();
        String cartId = api.addToCart("101", "", "1", uid).execute().body().getBid();
        // A date of its own keeps the small slots of other tests' orders out of the way.
        api.getOrderReview(uid, cartId, LocalDate.now().plusDays(40).toString()).execute();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.server")
                + "webservices/orderPlaceAPI?cartid=" + cartId + "&user_id=" + uid
                + "&payment_mode=cod&shipping_type_id=0").openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            Matcher m = Pattern.compile("id=\"orderid\">(\\d+)<").matcher(s.useDelimiter("\\A").next());
            if (!m.find()) throw new AssertionError("order not placed");
            return m.group(1);
        }
    }
}
