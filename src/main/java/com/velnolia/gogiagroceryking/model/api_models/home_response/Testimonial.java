/*
 * One customer testimonial of the home page: image URL, text, client name and city, each null when
 * absent.
 */
package com.velnolia.gogiagroceryking.model.api_models.home_response;

public class Testimonial {

    private String imageurl;
    private String description;
    private String clientName;
    private String city;

    public String getImageurl() {
        return imageurl;
    }

    public String getDescription() {
        return description;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCity() {
        return city;
    }
}
