/*
 * One product line of a cart reply, with prices and discount as text. qty is the only field with a
 * setter, so a line's quantity can be changed locally.
 */
package com.velnolia.gogiagroceryking.model.api_models.cart_product_response;

public class Productdetail {

    private String pid;
    private String imageurl;
    private String productname;
    private String costprice;
    private String sellingprice;
    private String discount;
    private String qty;

    public String getPid() {
        return pid;
    }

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

    public String getDiscount() {
        return discount;
    }

    public String getQty() {
        return qty;
    }

    /**
     * Changes only this object; the server's cart changes through updateCartProduct or addToCart.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }
}
