/*
 * Declares a committed preference store for one cached list of product categories, with get, set
 * and remove, plus clear for the whole store.
 */
package com.garredor.interfaces;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;
import com.garredor.bean.entity.Category;

import java.util.List;

@Preferences(edit = Preferences.Edit.COMMIT)
public interface CategorySp {

    List<Category> getProductCategory();

    void setProductCategory(List<Category> productcategory);

    @Remove
    void removeProductCategory();

    @Clear
    void clear();
}
