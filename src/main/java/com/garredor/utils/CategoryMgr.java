/*
 * Singleton facade that stores and reads the product category list through the Treasure-backed
 * CategorySp. The Gson converter is installed when the instance is built, so Treasure can convert
 * the list.
 */
package com.garredor.utils;

import com.baoyz.treasure.Treasure;
import com.cc.utils.GsonConverterFactory;
import com.garredor.EXApp;
import com.garredor.bean.entity.Category;
import com.garredor.interfaces.CategorySp;

import java.util.List;

public class CategoryMgr {

	private CategoryMgr() {
		Treasure.setConverterFactory(new GsonConverterFactory());
	}

	private static class LazyHolder {
		private static final CategoryMgr mgr = new CategoryMgr();
	}

	public static CategoryMgr getInstance() {
		return LazyHolder.mgr;
	}

	private CategorySp categorySp;

	/**
	 * The proxy is obtained once with the application context and then cached.
	 */
	public CategorySp getCategorySp() {
		if (categorySp == null) {
			categorySp = Treasure.get(EXApp.getEXApp(), CategorySp.class);
		}
		return categorySp;
	}

	public List<Category> getProductCategory() {
		return getCategorySp().getProductCategory();
	}

	public void setProductCategory(List<Category> categories) {
		getCategorySp().setProductCategory(categories);
	}

}
