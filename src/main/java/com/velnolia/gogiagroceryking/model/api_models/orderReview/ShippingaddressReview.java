/*
 * Shipping address of an order review as the server sends it, with the name, the mobile number and
 * the whole address each in one text field.
 */
package com.velnolia.gogiagroceryking.model.api_models.orderReview;

public class ShippingaddressReview {

    private String customername;
    private String customeraddress;
    private String customermobile;

    public String getCustomername() {
        return customername;
    }

    public String getCustomeraddress() {
        return customeraddress;
    }

    public String getCustomermobile() {
        return customermobile;
    }
}
