/*
 * Reply of addresses.php: the outcome status and msg plus the list of Address entries, which is
 * null when the JSON has no addresses key.
 */
package com.velnolia.gogiagroceryking.model.api_models.address;

import java.util.List;

public class AddressList {

    private String status;
    private String msg;
    private List<Address> addresses;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Address> getAddresses() {
        return addresses;
    }
}
