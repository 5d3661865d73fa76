/*
 * Reply of productDetail.php: the outcome status and msg and the product, null when the JSON
 * carries none.
 */
package com.velnolia.gogiagroceryking.model.api_models.single_product_detail_resp;

public class ProductDetailResponse {

    private String status;
    private String msg;
    private Product product;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Product getProduct() {
        return product;
    }
}
