package com.velnolia.gogiagroceryking.model.api_models.orderReview;

import java.util.List;

public class OrderReview {

    private String status;
    private String msg;
    private List<ShippingaddressReview> shippingaddress;
    private List<ProductdetailReview> productdetails;
    private List<Shippingtype> shippingtype;
    private String subtotal;
    private String coupondiscount;
    private String shippingprice;
    private String userWallet;
    private String regWalletDiscount;
    private String totalcost;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShippingaddressReview> getShippingaddress() {
        return shippingaddress;
    }

    public List<ProductdetailReview> getProductdetails() {
        return productdetails;
    }

    public List<Shippingtype> getShippingtype() {
        return shippingtype;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getCoupondiscount() {
        return coupondiscount;
    }

    public String getShippingprice() {
        return shippingprice;
    }

    public String getUserWallet() {
        return userWallet;
    }

    public String getRegWalletDiscount() {
        return regWalletDiscount;
    }

    public String getTotalcost() {
        return totalcost;
    }
}
