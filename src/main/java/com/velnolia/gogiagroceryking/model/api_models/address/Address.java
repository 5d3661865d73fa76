/*
 * One saved address from addresses.php, read by Gson field by field. Apart from type, its fields
 * match the query keys of saveShippingAddress and saveBillingAddress, so an entry can be sent back
 * through them.
 */
package com.velnolia.gogiagroceryking.model.api_models.address;

public class Address {

    /**
     * Set by the server only; the save calls take no such key.
     */
    private String type;
    private String name;
    private String mobile;
    private String house;
    private String landmark;
    private String addressname;
    private String state;
    private String city;
    private String pincode;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHouse() {
        return house;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getAddressname() {
        return addressname;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }
}
