/*
 * Reply of deleteCartProduct.php, carrying only the outcome status and message.
 */
package com.velnolia.gogiagroceryking.model.api_models.delete_cart_product_res;

public class CartDeleteProductrsponse {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
