/*
 * Reply of updateCart.php. qty is a plain int, so it reads 0 when the reply lacks it.
 */
package com.velnolia.gogiagroceryking.model.api_models.update_cart_product_response;

public class UpdateCartProductResponse {

    private String status;
    private String msg;
    private int qty;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getQty() {
        return qty;
    }
}
