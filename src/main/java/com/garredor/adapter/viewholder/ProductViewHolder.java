/*
 * Fills one product row from any of several item types: a Product, a Gson map turned into a
 * Product, a CompanyProduct, an Order or a MyBuy. bind picks the branch by type and pulls the
 * thumbnail, title, category and description from the item. It passes the first three to setup,
 * which loads the image and sets both labels.
 */
package com.garredor.adapter.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseViewHolder;
import com.cc.utils.GlideUtil;
import com.garredor.R;
import com.garredor.bean.entity.CompanyProduct;
import com.garredor.bean.entity.MyBuy;
import com.garredor.bean.entity.Order;
import com.garredor.bean.entity.Product;
import com.garredor.utils.ExpoUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class ProductViewHolder extends BaseViewHolder {
	@BindView(R.id.iv_product_icon)
	ImageView ivThumb;
	@BindView(R.id.tv_product_name)
	TextView tvName;
	@BindView(R.id.tv_product_desc)
	TextView tvDesc;
	@BindView(R.id.tv_product_category)
	TextView tvCategory;
	@BindView(R.id.tv_product_edit)
	TextView btnEdit;

	public ImageView getmIcon() {
		return ivThumb;
	}

	public TextView getTvName() {
		return tvName;
	}

	public TextView getTvDesc() {
		return tvDesc;
	}

	public TextView getTvCategory() {
		return tvCategory;
	}

	public TextView getBtnEdit() {
		return btnEdit;
	}

	public View itemView;

	private Context context;

	/**
	 * Keeps the edit button visible by default.
	 */
	public ProductViewHolder(Context context, View v) {
		this(context, v, true);
	}

	public ProductViewHolder(Context context, View view, boolean showEdit) {
		super(view);
		this.itemView = view;
		this.context = context;
		// btnEdit is used right after super(view), so the views must already be bound by then, or
		// this throws a NullPointerException.
		if (!showEdit)
			btnEdit.setVisibility(View.GONE);
	}

	public void bind(Object data) {
		// Cleared first so a reused row does not keep the last item's text when the new item has
		// none.
		tvDesc.setText("");
		if (data instanceof LinkedTreeMap || data instanceof Product) {
			Product product = null;
			if (data instanceof LinkedTreeMap) {
				// The map is written back to JSON and read again as a Product so the typed getters
				// can be used.
				String json = new Gson().toJson(data);
				product = new Gson().fromJson(json, Product.class);
			} else {
				product = (Product) data;
			}
			setup(product.getThumb(), product.getTitle(), product.getCatName());
			// The description is parsed as HTML, so its tags render as styled text.
			if (!TextUtils.isEmpty(product.getContent()))
				tvDesc.setText(Html.fromHtml(product.getContent()));
		} else if (data instanceof CompanyProduct) {
			CompanyProduct product = (CompanyProduct) data;
			setup(product.getThumb(), product.getTitle(), product.getCatName());
			if (!TextUtils.isEmpty(product.getIntroduce()))
				tvDesc.setText(Html.fromHtml(product.getIntroduce()));
		} else if (data instanceof Order) {
			Order product = (Order) data;
			setup(product.getProduct_image(), product.getProduct_name(), product.getProduct_category());
			if (!TextUtils.isEmpty(product.getProduct_desp()))
				tvDesc.setText(Html.fromHtml(product.getProduct_desp()));
		} else if (data instanceof MyBuy) {
			MyBuy product = (MyBuy) data;
			setup("", product.getTitle(), product.getCatname());
			if (!TextUtils.isEmpty(product.getContent()))
				tvDesc.setText(Html.fromHtml(product.getContent()));
		}
	}

	private void setup(String thumb, String title, String category) {
		GlideUtil.loadImage(context, ExpoUtil.fullImgUrl(thumb), 0, ivThumb);
		tvName.setText(title);
		tvCategory.setText(String.format("分类: %s", category));
	}
}
