/*
 * One category. The two-argument constructor builds one locally with only id and name, leaving
 * description and image null, while Gson fills all four fields from replies.
 */
package com.velnolia.gogiagroceryking.model.api_models.category_response;

public class Topcategory {

    private String catid;
    private String categoryname;
    private String categorydesc;
    private String imageurl;

    public Topcategory(String catid, String name) {
        this.catid = catid;
        this.categoryname = name;
    }

    public String getCatid() {
        return catid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getCategorydesc() {
        return categorydesc;
    }

    public String getImageurl() {
        return imageurl;
    }
}
