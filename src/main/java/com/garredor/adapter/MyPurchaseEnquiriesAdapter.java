/*
 * Lists B2BEnquiries records, one inflated row each, showing the title behind a fixed label and
 * the content as is. onBindViewHolder casts the item at the position to B2BEnquiries and passes it
 * to the holder's bind.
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
import com.garredor.bean.entity.B2BEnquiries;

public class MyPurchaseEnquiriesAdapter extends BaseAdapter<MyPurchaseEnquiriesAdapter.ViewHolder> {

    public MyPurchaseEnquiriesAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_my_purchase_enquiries, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Throws ClassCastException if the data holds any other type.
        holder.bind((B2BEnquiries) getItem(position));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_purchase_enquires_subject)
        TextView tvSubject;
        @BindView(R.id.tv_purchase_enquires_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
        }

        public void bind(B2BEnquiries enquiries) {
            // A null title is written as "null" by String.format.
            tvSubject.setText(String.format("主题: %s", enquiries.getTitle()));
            tvContent.setText(enquiries.getContent());
        }
    }
}
