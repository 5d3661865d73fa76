/*
 * Gson fills this charge summary of a cart from the JSON reply by field name. Every amount is kept
 * as text, so callers must parse it before doing arithmetic, and a field missing from the reply
 * reads as null.
 */
package com.velnolia.gogiagroceryking.model.api_models;

public class OrderShippingSlot {

    private String status;
    private String msg;
    private String subtotal;
    private String coupondiscount;
    private String shippingprice;
    private String userWallet;
    private String regWalletDiscount;
    private String totalcost;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getCoupondiscount() {
        return coupondiscount;
    }

    public String getShippingprice() {
        return shippingprice;
    }

    public String getUserWallet() {
        return userWallet;
    }

    public String getRegWalletDiscount() {
        return regWalletDiscount;
    }

    public String getTotalcost() {
        return totalcost;
    }
}
