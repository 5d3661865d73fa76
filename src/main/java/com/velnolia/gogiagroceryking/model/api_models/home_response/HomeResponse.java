/*
 * Home page reply of homepage.php: four separate banner lists, testimonials and product strips,
 * each list null when its key is missing from the JSON. Gson matches fields by name, so
 * secondBanner through fourthBanner expect camel-case keys, unlike the others.
 */
package com.velnolia.gogiagroceryking.model.api_models.home_response;

import java.util.List;

public class HomeResponse {

    private String status;
    private List<Banner> topbanners;
    private List<Banner> secondBanner;
    private List<Banner> thirdBanner;
    private List<Banner> fourthBanner;
    private List<Testimonial> testimonial;
    private List<Stripprodetail> stripprodetails;

    public String getStatus() {
        return status;
    }

    public List<Banner> getTopbanners() {
        return topbanners;
    }

    public List<Banner> getSecondBanner() {
        return secondBanner;
    }

    public List<Banner> getThirdBanner() {
        return thirdBanner;
    }

    public List<Banner> getFourthBanner() {
        return fourthBanner;
    }

    public List<Testimonial> getTestimonial() {
        return testimonial;
    }

    public List<Stripprodetail> getStripprodetails() {
        return stripprodetails;
    }
}
