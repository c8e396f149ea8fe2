/*
 * Lists KeyValueBean pairs as label and value rows and picks one of two row layouts per item from
 * its flag. getItemViewType returns the item's flag, onCreateViewHolder turns that type into a
 * layout, and one holder class serves both layouts.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.bean.KeyValueBean;
import com.garredor.R;

public class MyPurchaseDetailAdapter extends BaseAdapter<MyPurchaseDetailAdapter.ViewHolder> {

    /**
     * An instance constant: only the flag value 100 picks the remark layout.
     */
    public final int VIEW_TYPE_REMARK = 100;

    public MyPurchaseDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any flag other than 100, for example 0, falls through to the plain row layout; both
        // layouts must hold the two ids the binding needs.
        if (viewType == VIEW_TYPE_REMARK) {
            return new ViewHolder(getInflater().inflate(R.layout.adapter_my_purchase_detail_remark, parent, false));
        }
        return new ViewHolder(getInflater().inflate(R.layout.adapter_my_purchase_detail_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind((KeyValueBean) getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return ((KeyValueBean) getItem(position)).getFlag();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_purchase_detail_title)
        TextView tvTitle;
        @BindView(R.id.tv_purchase_detail_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
        }

        public void bind(KeyValueBean kvb) {
            tvTitle.setText(String.format("%s: ", kvb.getKey()));
            // The value is cast to String, so a non-String value throws ClassCastException; a null
            // value passes the cast.
            tvValue.setText((String) kvb.getValue());
        }
    }
}
