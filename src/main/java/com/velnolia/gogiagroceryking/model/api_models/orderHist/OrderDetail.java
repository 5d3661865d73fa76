/*
 * One past order from myOrders.php. The id, date, totals, status and quantity all stay text as
 * sent, so any sorting by date or amount needs parsing first.
 */
package com.velnolia.gogiagroceryking.model.api_models.orderHist;

public class OrderDetail {

    private String orderid;
    private String orderdate;
    private String ordertotal;
    private String shippingcost;
    private String orderstatus;
    private String quantity;

    public String getOrderid() {
        return orderid;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getOrdertotal() {
        return ordertotal;
    }

    public String getShippingcost() {
        return shippingcost;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getQuantity() {
        return quantity;
    }
}
