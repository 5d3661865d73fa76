/*
 * One named strip of the home page with its products, null when the reply gives none.
 */
package com.velnolia.gogiagroceryking.model.api_models.home_response;

import java.util.List;

public class Stripprodetail {

    private String stripname;
    private List<Productdetail> productdetails;

    public String getStripname() {
        return stripname;
    }

    public List<Productdetail> getProductdetails() {
        return productdetails;
    }
}
