/*
 * One banner image, known only by its URL; null if absent.
 */
package com.velnolia.gogiagroceryking.model.api_models.home_response;

public class Banner {

    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }
}
