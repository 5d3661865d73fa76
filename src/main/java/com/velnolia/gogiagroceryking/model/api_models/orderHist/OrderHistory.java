/*
 * Reply of myOrders.php: the outcome status and msg and the user's orders, null when the JSON has
 * no orderdetails key.
 */
package com.velnolia.gogiagroceryking.model.api_models.orderHist;

import java.util.List;

public class OrderHistory {

    private String status;
    private String msg;
    private List<OrderDetail> orderdetails;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderDetail> getOrderdetails() {
        return orderdetails;
    }
}
