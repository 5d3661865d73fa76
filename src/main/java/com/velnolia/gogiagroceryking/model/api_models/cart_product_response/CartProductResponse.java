/*
 * Reply of cartProducts.php: the cart's product lines and cartcount, the item count as text.
 * CartQuantity shows that count in its badge after checking for status "200" and a non-null count.
 */
package com.velnolia.gogiagroceryking.model.api_models.cart_product_response;

import java.util.List;

public class CartProductResponse {

    private String status;
    private String msg;
    private List<Productdetail> productdetails;
    private String cartcount;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Productdetail> getProductdetails() {
        return productdetails;
    }

    public String getCartcount() {
        return cartcount;
    }
}
