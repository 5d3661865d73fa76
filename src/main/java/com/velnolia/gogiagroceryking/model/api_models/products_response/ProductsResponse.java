/*
 * Reply of products.php for the filters sent: the outcome status and msg and the matching
 * products, null when the key is absent.
 */
package com.velnolia.gogiagroceryking.model.api_models.products_response;

import java.util.List;

public class ProductsResponse {

    private String status;
    private String msg;
    private List<Productdetail> productdetails;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Productdetail> getProductdetails() {
        return productdetails;
    }
}
