/*
 * One shipping slot offered on the order review: its id, its label and shipcheck, all as text.
 */
package com.velnolia.gogiagroceryking.model.api_models.orderReview;

public class Shippingtype {

    private String shipid;
    private String shiptype;
    private String shipcheck;

    public String getShipid() {
        return shipid;
    }

    public String getShiptype() {
        return shiptype;
    }

    public String getShipcheck() {
        return shipcheck;
    }
}
