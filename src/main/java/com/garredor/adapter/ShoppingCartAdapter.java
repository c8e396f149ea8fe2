/*
 * Lists shopping cart products with a per-row select toggle, and keeps the selected products in
 * checkedProducts. Binding draws each row's selected or unselected icon according to whether
 * checkedProducts contains its product. A tap on that icon flips membership and refreshes every
 * row. checkAll, uncheckedAll and remove change the same list and then refresh, so the icons stay
 * in step with it.
 */
package com.garredor.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.GlideUtil;
import com.garredor.R;
import com.garredor.bean.entity.ShoppingCart;
import com.garredor.utils.ExpoUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter<ShoppingCartAdapter.ProductViewHolder>
        implements View.OnClickListener {

    /**
     * Membership uses the product's equals through contains and remove, so two equal products
     * count as one selection.
     */
    private List<ShoppingCart> checkedProducts = new ArrayList<>();

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the live list, so callers that change it alter the selection without any refresh.
     */
    public List<ShoppingCart> getCheckedProducts() {
        return checkedProducts;
    }

    public void uncheckedAll() {
        checkedProducts.clear();
        notifyDataSetChanged();
    }

    public void checkAll() {
        // Cleared first so a repeated checkAll does not add duplicates.
        checkedProducts.clear();

        // With no items, the data is not read at all.
        if (getItemCount() > 0) {
            checkedProducts.addAll(getDatas());
        }
        notifyDataSetChanged();
    }

    public void remove(ShoppingCart product) {
        // Products not in the data are ignored; a removed product is also dropped from the checked
        // list.
        if (getDatas() == null || !getDatas().contains(product)) {
            return;
        }

        getDatas().remove(product);
        // Keeps the selection a subset of the data, so a removed product cannot stay checked.
        checkedProducts.remove(product);
        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(getInflater().inflate(R.layout.adapter_shopping_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // The cast assumes the data holds ShoppingCart items.
        ShoppingCart product = (ShoppingCart) getItem(position);
        holder.bind(product);

        holder.ivSelect.setImageResource(getCheckedProducts().contains(product)
                ? R.mipmap.btn_selected : R.mipmap.btn_unselect);

        // The product object, not the position, is the tag, so a toggle still hits the right
        // product after rows shift.
        holder.ivSelect.setTag(R.id.view_tag, product);
        holder.ivSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // toggle the checked state of the tapped product
        ShoppingCart product = (ShoppingCart) v.getTag(R.id.view_tag);
        if (getCheckedProducts().contains(product)) {
            getCheckedProducts().remove(product);
        } else {
            // notifyDataSetChanged below rebinds every row, which redraws each select icon.
            getCheckedProducts().add(product);
        }

        // update
        notifyDataSetChanged();
    }

    class ProductViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_product_select)
        ImageView ivSelect;
        @BindView(R.id.iv_product_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_product_name)
        TextView tvName;
        @BindView(R.id.tv_product_desc)
        TextView tvDesc;
        @BindView(R.id.tv_product_category)
        TextView tvCategory;

        public ProductViewHolder(View view) {
            super(view);
        }

        /**
         * Every field is reset on each bind because holders are reused across rows.
         */
        public void bind(ShoppingCart product) {
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(product.getThumb()), 0, ivIcon);
            tvName.setText(product.getTitle());

            // Cleared first so an empty description does not leave the previous row's text behind.
            tvDesc.setText("");
            if (!TextUtils.isEmpty(product.getDesp())) {
                // The description is rendered as HTML markup, not shown as raw text.
                tvDesc.setText(Html.fromHtml(product.getDesp()));
            }

            tvCategory.setText(String.format("分类: %s", product.getCategory()));
        }
    }
}
