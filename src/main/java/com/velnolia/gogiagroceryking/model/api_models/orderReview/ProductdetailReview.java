/*
 * One product line of the order review, with text prices and quantity. Unlike cart lines, it
 * carries no pid or discount and has no setter.
 */
package com.velnolia.gogiagroceryking.model.api_models.orderReview;

public class ProductdetailReview {

    private String imageurl;
    private String productname;
    private String costprice;
    private String sellingprice;
    private String qty;

    public String getImageurl() {
        return imageurl;
    }

    public String getProductname() {
        return productname;
    }

    public String getCostprice() {
        return costprice;
    }

    public String getSellingprice() {
        return sellingprice;
    }

    public String getQty() {
        return qty;
    }
}
