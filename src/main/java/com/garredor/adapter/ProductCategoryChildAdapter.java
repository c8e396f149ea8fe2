/*
 * Shows child categories in a two-column grid of bordered text cells, each labelled with the
 * category name and its count. onBindViewHolder sets size, margins and text size for every bind,
 * since margins depend on whether the position falls in the left or right column. The Category
 * itself is stored in the cell's tag, so a click hands the object, not a position, to the optional
 * OnObjectItemClickListener.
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
import com.garredor.interfaces.OnObjectItemClickListener;

public class ProductCategoryChildAdapter extends BaseAdapter<ProductCategoryChildAdapter.ViewHolder> implements View.OnClickListener {

    private OnObjectItemClickListener onItemClickListener;

    public OnObjectItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnObjectItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProductCategoryChildAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tvCategory = new TextView(mContext);
        // Long labels wrap to at most two lines inside the fixed cell height.
        tvCategory.setMaxLines(2);
        tvCategory.setGravity(Gravity.CENTER);
        tvCategory.setTextColor(AppUtil.getColorStateList(mContext, R.color.darkgray));
        tvCategory.setBackgroundResource(R.drawable.rect_white_bg_gray_border_style);
        return new ViewHolder(tvCategory);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.common_10);
        int paddingh = padding / 2;
        // If common_10 resolves to 20 px, each cell is 100 px high with 20 px top margin and 10 px
        // inner padding.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 5);
        // Even positions are the left column: 20 px on the outer left and 10 px inward, odd ones
        // the reverse, so the two inner margins add up to the same 20 px gap as the outer edges.
        boolean left = position % 2 == 0;
        params.topMargin = padding;
        params.leftMargin = left ? padding : paddingh;
        params.rightMargin = left ? paddingh : padding;
        holder.tvCategory.setLayoutParams(params);
        holder.tvCategory.setPadding(paddingh, paddingh, paddingh, paddingh);
        Category item = (Category) getItem(position);
        String catname = String.format("%s(%d)", item.getCatname(), item.getMall_num());
        // Longer labels get smaller text: "Shoes(25)" has 9 characters and gets 13 sp, over 12
        // characters gives 12 sp, 8 or fewer gives 14 sp.
        int textSize = catname.length() > 12 ? 12 : catname.length() > 8 ? 13 : 14;
        holder.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        holder.tvCategory.setText(catname);
        // The item is stored instead of the position, so a click always refers to the item bound
        // last.
        holder.tvCategory.setTag(R.id.view_tag, item);
        holder.tvCategory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Category item = (Category) v.getTag(R.id.view_tag);
        // Without a listener the click does nothing.
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(item);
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
