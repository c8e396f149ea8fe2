/*
 * Shows a list of SysMessage items, one row per item, with the same row layout as the expo message
 * list. Rows are inflated in onCreateViewHolder, and onBindViewHolder casts the item at each
 * position to SysMessage and lets the holder's bind copy title, creation time and content into its
 * three text views.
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
import com.garredor.bean.entity.SysMessage;

public class MessageSysAdapter extends BaseAdapter<MessageSysAdapter.MessageViewHolder> {

    public MessageSysAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the expo message layout, so that layout must contain all three ids the binding
        // looks up.
        return new MessageViewHolder(getInflater().inflate(R.layout.adapter_message_expo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // Throws ClassCastException if an item in the backing data is not a SysMessage.
        holder.bind((SysMessage) getItem(position));
    }

    class MessageViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_msg_title)
        TextView tvTitle;
        @BindView(R.id.tv_msg_time)
        TextView tvTime;
        @BindView(R.id.tv_msg_content)
        TextView tvContent;

        public MessageViewHolder(View view) {
            super(view);
        }

        public void bind(SysMessage message) {
            tvTitle.setText(message.getTitle());
            tvTime.setText(message.getCreated_at());
            tvContent.setText(message.getContent());
        }
    }
}
