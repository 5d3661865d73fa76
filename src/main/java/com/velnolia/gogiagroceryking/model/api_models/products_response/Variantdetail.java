/*
 * Variant of a listed product, with its own pid, unit, prices and cart quantity.
 */
package com.velnolia.gogiagroceryking.model.api_models.products_response;

public class Variantdetail {

    private String pid;
    private String productname;
    private String unit;
    private String costprice;
    private String sellingprice;
    private String cartqty;

    public String getPid() {
        return pid;
    }

    public String getProductname() {
        return productname;
    }

    public String getUnit() {
        return unit;
    }

    public String getCostprice() {
        return costprice;
    }

    public String getSellingprice() {
        return sellingprice;
    }

    public String getCartqty() {
        return cartqty;
    }

    /**
     * Label used when the variant is turned into text: the unit, or productname when unit is null.
     * For example, unit "500 g" gives "500 g", and both null give null.
     */
    @Override
    public String toString() {
        return unit != null ? unit : productname;
    }
}
