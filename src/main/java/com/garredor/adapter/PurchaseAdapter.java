/*
 * Binds urgent B2B purchase rows to a RecyclerView. Each row inflates its own layout and hands the
 * B2BBuy item to PurchaseViewHolder, which fills it in.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.cc.base.BaseAdapter;
import com.garredor.R;
import com.garredor.adapter.viewholder.PurchaseViewHolder;
import com.garredor.bean.entity.B2BBuy;

public class PurchaseAdapter extends BaseAdapter<PurchaseViewHolder> {

    public PurchaseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurchaseViewHolder(mContext, getInflater()
                .inflate(R.layout.adapter_b2b_urgent_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
        // The cast assumes every item in the data is a B2BBuy. Any other type throws
        // ClassCastException here.
        B2BBuy product = (B2BBuy) getItem(position);
        holder.setup(product);
    }
}
