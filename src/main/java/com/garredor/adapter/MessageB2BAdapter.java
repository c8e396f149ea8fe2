/*
 * Lists B2B enquiry orders, one row each, with the user name, product name and order date. Unlike
 * the other adapters, the holder has no bind method, and onBindViewHolder writes the three texts
 * straight into the holder's fields. Each text gets a fixed label before the value.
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

public class MessageB2BAdapter extends BaseAdapter<MessageB2BAdapter.MessageViewHolder> {

    public MessageB2BAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(getInflater().inflate(R.layout.adapter_message_b2b, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // The cast requires every list item to be a B2BEnquiries.
        B2BEnquiries message = (B2BEnquiries) getItem(position);
        // String.format prints a null value as "null", so a missing field still shows its label.
        holder.tvUserName.setText(String.format("用户名: %s", message.getReceive_username()));
        holder.tvProductName.setText(String.format("产品名称: %s", message.getMall_name()));
        holder.tvOrderDate.setText(String.format("下单日期: %s", message.getOrdertime()));
    }

    class MessageViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_msg_username)
        TextView tvUserName;
        @BindView(R.id.tv_msg_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_msg_order_date)
        TextView tvOrderDate;

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
