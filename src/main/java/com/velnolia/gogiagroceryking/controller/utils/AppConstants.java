/*
 * Shared string keys, service URLs and a few mutable static values for the app. The endpoint URLs
 * are built once, when the class loads, by appending paths to SERVER, so later changes to the
 * system property do not reach them. The remaining strings look like preference and extra keys,
 * while cartProducts, PRODUCT_CATEGORY, lati and longi are static state that any caller can read
 * or overwrite.
 */
package com.velnolia.gogiagroceryking.controller.utils;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    public static final String CURRENT_ADDRESS = "current_address";
    public static final String USER_ID = "USER_ID";
    public static final String IS_LAUNCHED_FIRST_TIME= "islaunchedfirsttime";
    public static final String FAQ = "https://www.shop.example/faqpage.php";
    /**
     * Reads the base URL from the "shop.server" system property and falls back to the literal when
     * the property is unset.
     */
    public static final String SERVER = System.getProperty("shop.server", "https://www.shop.example/");
   public static final String ORDER_PLACE = SERVER + "webservices/orderPlaceAPI";
    public static String WALLET_ADD_MONEY = SERVER + "webservices/customerWalletRecharge.php";

    public static final String AppPrefRence = "kype.groceryking";
    public static final String CART_ID="CART_ID";
    public static final String PID_ID="PID";
    public static final String Cat_ID = "CAT_ID";
    public static final String Cat_TYPE = "CAT_TYPE";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ADD_WALLET_AMOUNT = "add_wallet_amount";

    public static final String SHIPPING_TYPE = "Shipping_type";
    /**
     * A plain HashMap, so it keeps no insertion order and has no synchronisation.
     */
    public static Map<String,String> cartProducts = new HashMap<>();
    public static String PRODUCT_CATEGORY = "";
    public static String lati;
    public static String longi;
}
