/*
 * Reply of addToCart.php, with status, msg and bid as text; keys absent from the JSON stay null.
 */
package com.velnolia.gogiagroceryking.model.api_models.add_to_cart_response;

public class AddToCartResponse {

    private String status;
    private String msg;
    private String bid;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getBid() {
        return bid;
    }
}
