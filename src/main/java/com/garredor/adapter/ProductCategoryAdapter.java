/*
 * Shows a list of Category items as single text rows built in code and marks one of them as
 * selected. setSelectedCategory stores the choice and redraws every row. onBindViewHolder compares
 * each item with it to pick the text color and a left marker drawable. A row click is forwarded as
 * its position to the optional OnItemClickListener, which decides what to select.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.bean.entity.Category;
import com.garredor.interfaces.OnItemClickListener;

public class ProductCategoryAdapter extends BaseAdapter<ProductCategoryAdapter.ViewHolder> implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    /**
     * Null means no row is shown as selected.
     */
    private Category selectedCategory;

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
        // Redraws every row, so the old and the new selection both update their look.
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProductCategoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is a bare TextView with no inflated layout, so all styling is set here once per
        // holder.
        TextView tvCategory = new TextView(mContext);
        tvCategory.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.common_10);
        // No left padding, so the marker drawable sits flush with the left edge.
        tvCategory.setPadding(0, padding, padding, padding);
        tvCategory.setGravity(Gravity.CENTER);
        // Integer division: if common_10 resolves to 20 px, the gap to the drawable is 6 px.
        tvCategory.setCompoundDrawablePadding(padding / 3);
        tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvCategory.setBackgroundResource(R.drawable.style_list_cell_default_white_press_light_gray_selector);
        return new ViewHolder(tvCategory);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category item = (Category) getItem(position);
        // Matching uses equals, so a Category equal to the selected one is also marked, not only
        // the same instance.
        boolean selected = getSelectedCategory() != null && getSelectedCategory().equals(item);
        holder.tvCategory.setText(item.getCatname());
        holder.tvCategory.setTextColor(AppUtil.getColorStateList(mContext, selected ? R.color.app_color : R.color.darkgray));
        // Passing 0 for non-selected rows removes a marker left over from an earlier bind of this
        // reused view.
        holder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(selected ? R.mipmap.line_v_app_color : 0, 0, 0, 0);
        // The tag keeps the position as of this bind; onClick reads it back.
        holder.tvCategory.setTag(R.id.view_tag, position);
        holder.tvCategory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.view_tag);
        // Clicks are dropped while no listener is set.
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(position);
        }
    }

    class ViewHolder extends BaseViewHolder {

        TextView tvCategory;

        public ViewHolder(View view) {
            super(view);
            tvCategory = (TextView) view;
        }
    }
}
