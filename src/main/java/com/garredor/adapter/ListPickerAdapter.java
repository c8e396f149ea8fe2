/*
 * Backs a single-choice list picker. Each row is a plain TextView built in code that shows an
 * item's name, with a check icon on the right when the item equals the selected value.
 * setSelectedValue stores the choice and rebinds every row so the icon moves to the new match.
 */
package com.garredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.garredor.R;
import com.garredor.bean.ExpoIdName;

public class ListPickerAdapter extends BaseAdapter<ListPickerAdapter.ViewHolder> {

    /**
     * Matched against items with equals; null means no row shows the check icon.
     */
    private Object selectedValue;

    public ListPickerAdapter(Context mContext) {
        super(mContext);
    }

    public Object getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(Object selectedValue) {
        this.selectedValue = selectedValue;
        // Rebinds all rows because both the previously and newly selected rows must change their
        // icon.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        // Width is the full screen width and -2 is WRAP_CONTENT height; the cast requires the
        // context to be an Activity or it throws ClassCastException.
        tv.setLayoutParams(new RecyclerView.LayoutParams(DeviceInfo.getScreenWidth((Activity) mContext), -2));
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        tv.setBackgroundResource(R.drawable.style_list_cell_default_white_press_light_gray_selector);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The gap between the text and the check icon is half the content padding; for example,
        // 16px of padding gives 8px.
        tv.setCompoundDrawablePadding(padding / 2);
        tv.setTextColor(AppUtil.getColorStateList(mContext, R.color.black));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = getItem(position);
        // Items that are not ExpoIdName show an empty label instead of failing.
        String name = "";
        if (item instanceof ExpoIdName) {
            name = ((ExpoIdName) item).getName();
        }
        holder.tvItem.setText(name);

        boolean selected = false;
        if (getSelectedValue() != null) {
            // Calls equals on the selected object, so with identity equals only the same instance
            // is marked.
            selected = getSelectedValue().equals(item);
        }
        // Only the right drawable slot is used, and 0 clears it, which removes an icon left on a
        // recycled view by an earlier row.
        holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? R.mipmap.icon_list_checked : 0, 0);
    }

    class ViewHolder extends BaseViewHolder {

        TextView tvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder's view is itself the TextView, so no child lookup is needed.
            tvItem = (TextView) itemView;
        }
    }
}
