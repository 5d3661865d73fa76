/*
 * Process-wide mutable holders for a variant-to-count map and a current product id.
 */
package com.velnolia.gogiagroceryking.controller.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppComonValues {
    public static Map<String,String> variantCartCount = new LinkedHashMap<>();
    public static String Current_PID= "";
}
