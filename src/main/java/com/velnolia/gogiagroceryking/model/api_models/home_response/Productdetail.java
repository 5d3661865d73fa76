/*
 * Product card of a home page strip. Its prices stay text, and variantdetails lists its variants,
 * each with its own pid, unit, prices and cart quantity.
 */
package com.velnolia.gogiagroceryking.model.api_models.home_response;

import java.util.List;

public class Productdetail {

    private String pid;
    private String imageurl;
    private String productname;
    private String costprice;
    private String sellingprice;
    /**
     * A boxed Double, unlike the text prices: a missing discount stays null, and unboxing it then
     * throws NullPointerException.
     */
    private Double discount;
    private String variantType;
    private String cartqty;
    private List<Variantdetail> variantdetails;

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

    public Double getDiscount() {
        return discount;
    }

    public String getVariantType() {
        return variantType;
    }

    public String getCartqty() {
        return cartqty;
    }

    public List<Variantdetail> getVariantdetails() {
        return variantdetails;
    }
}
