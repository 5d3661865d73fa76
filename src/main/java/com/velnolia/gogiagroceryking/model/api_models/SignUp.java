/*
 * Response body with a status string and a message, both read-only.
 */
package com.velnolia.gogiagroceryking.model.api_models;

public class SignUp {


    private String status;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    private String msg;

}
