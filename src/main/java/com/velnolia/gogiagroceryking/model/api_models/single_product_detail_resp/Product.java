/*
 * Full detail of one product from productDetail.php, with both descriptions, the image path, the
 * discount and two quantities, qty and cartqty, all as text. Unlike list rows, the discount here
 * is a String, so it needs parsing before any arithmetic.
 */
package com.velnolia.gogiagroceryking.model.api_models.single_product_detail_resp;

public class Product {

    private String productname;
    private String shortdescription;
    private String longdescription;
    private String costprice;
    private String sellingprice;
    private String discount;
    private String imagepath;
    private String qty;
    private String cartqty;

    public String getProductname() {
        return productname;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public String getLongdescription() {
        return longdescription;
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

    public String getImagepath() {
        return imagepath;
    }

    public String getQty() {
        return qty;
    }

    public String getCartqty() {
        return cartqty;
    }
}
