/*
 * Logged-in user inside a login reply; only the uid is read.
 */
package com.velnolia.gogiagroceryking.model.api_models.login;

public class User {

    private String uid;

    public String getUid() {
        return uid;
    }
}
