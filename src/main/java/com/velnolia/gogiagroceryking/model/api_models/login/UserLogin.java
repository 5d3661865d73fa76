/*
 * Reply of login.php: the outcome status and msg, and the user, null when the JSON has none.
 */
package com.velnolia.gogiagroceryking.model.api_models.login;

public class UserLogin {

    private String status;
    private String msg;
    private User user;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }
}
