/*
 * Stores one list of Category objects in SharedPreferences under the key "productcategory". The
 * injected Converter.Factory turns a List<Category> into a String on write and back on read. Both
 * get and set throw NullPointerException when the factory is null, while remove and clear work
 * without it. The file name is "categorysp", or "categorysp_<spname>" when the three-argument
 * constructor is used.
 */
package com.garredor.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;
import com.garredor.bean.entity.Category;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class CategorySp__Treasure implements CategorySp {
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    private Converter.Factory mConverterFactory;

    /**
     * Mode 0 is Context.MODE_PRIVATE. The factory is not checked here, so a null factory only
     * fails later, in get or set.
     */
    public CategorySp__Treasure(Context context, Converter.Factory factory) {
        this.mPreferences = context.getSharedPreferences("categorysp", 0);
        this.mConverterFactory = factory;
    }

    /**
     * A suffix such as "a" gives the file "categorysp_a", so instances built with different names
     * keep separate lists.
     */
    public CategorySp__Treasure(Context context, Converter.Factory factory, String spname) {
        this.mConverterFactory = factory;
        this.mPreferences = context.getSharedPreferences("categorysp" + "_" + spname, 0);
    }

    public List<Category> getProductCategory() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            // The anonymous ParameterizedType describes List<Category> with no owner type, so the
            // factory receives the element type that List.class alone could not carry.
            Converter converter = this.mConverterFactory.toType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Category.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            // Yields null when nothing has been stored yet, and that null is handed to the
            // converter as is.
            String value = this.mPreferences.getString("productcategory", null);
            return (List) converter.convert(value);
        }
    }

    public void setProductCategory(List<Category> productcategory) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        } else {
            Converter converter = this.mConverterFactory.fromType(new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{Category.class};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            });
            String value = (String) converter.convert(productcategory);
            // commit() writes to disk synchronously before this method returns.
            this.mPreferences.edit().putString("productcategory", value).commit();
        }
    }

    public void removeProductCategory() {
        this.mPreferences.edit().remove("productcategory").commit();
    }

    /**
     * Removes every key in this preferences file, not only the category list.
     */
    public void clear() {
        this.mPreferences.edit().clear().commit();
    }
}
