/*
 * Reply shared by states, cities and pincodes: an outcome and plain place names, null when the key
 * is absent.
 */
package com.velnolia.gogiagroceryking.model.api_models.address;

import java.util.List;

public class PlaceList {

    private String status;
    private String msg;
    private List<String> places;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getPlaces() {
        return places;
    }
}
