/*
 * Account reply of userAccount.php as Gson reads it: status and msg report the outcome, the other
 * fields describe the user, and the two wallet balances are kept as text.
 */
package com.velnolia.gogiagroceryking.model.api_models;

public class UserAccount {

    private String status;
    private String msg;
    private String uid;
    private String fname;
    private String lname;
    /**
     * Sent by the server beside fname and lname; nothing here joins them.
     */
    private String name;
    private String email;
    private String mobile;
    private String wallet;
    private String regwallet;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWallet() {
        return wallet;
    }

    public String getRegwallet() {
        return regwallet;
    }
}
