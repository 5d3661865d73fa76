package com.velnolia.gogiagroceryking.model.api_models.orderReview;

import com.velnolia.gogiagroceryking.model.api_models.OrderShippingSlot;

import java.util.List;

/**
 * The charges of a cart (as for a chosen slot) with its shipping address, products and the slots.
 */
public class OrderReview extends OrderShippingSlot {

    /**
     * The charge fields come from OrderShippingSlot, and Gson fills inherited fields too, so one
     * parse yields both the charges and these lists, each null when absent.
     */
    private List<ShippingaddressReview> shippingaddress;
    private List<ProductdetailReview> productdetails;
    private List<Shippingtype> shippingtype;

    public List<ShippingaddressReview> getShippingaddress() {
        return shippingaddress;
    }

    public List<ProductdetailReview> getProductdetails() {
        return productdetails;
    }

    public List<Shippingtype> getShippingtype() {
        return shippingtype;
    }
}
