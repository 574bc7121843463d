// Stand-in for the radio content SDK (not served by any registry): the album categories.
package com.ximalaya.ting.android.opensdk.model.category;

import java.util.List;

public class CategoryList {
    private List<Category> categories;

    public CategoryList(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
