/*
 * Lists MyBuy records, one inflated row each, with the title and status shown behind fixed label
 * prefixes. onBindViewHolder casts the item at the position to MyBuy and passes it to the holder,
 * whose fields are filled by the companion binding class.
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
import com.garredor.R;
import com.garredor.bean.entity.MyBuy;

public class MyPurchaseAdapter extends BaseAdapter<MyPurchaseAdapter.ViewHolder> {

    public MyPurchaseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_my_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A non-MyBuy item in the data makes this cast throw ClassCastException.
        holder.bind((MyBuy) getItem(position));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_purchase_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_purchase_status)
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
        }

        public void bind(MyBuy buy) {
            // String.format writes a null title or status as the text "null" after the label.
            tvProductName.setText(String.format("产品名称: %s", buy.getTitle()));
            tvStatus.setText(String.format("审核状态: %s", buy.getStatus()));
        }
    }
}
