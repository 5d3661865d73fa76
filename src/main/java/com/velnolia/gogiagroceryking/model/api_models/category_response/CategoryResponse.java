/*
 * Reply of category.php: the status and the categories under the requested parent, null when
 * absent.
 */
package com.velnolia.gogiagroceryking.model.api_models.category_response;

import java.util.List;

public class CategoryResponse {

    private String status;
    private List<Topcategory> topcategory;

    public String getStatus() {
        return status;
    }

    public List<Topcategory> getTopcategory() {
        return topcategory;
    }
}
