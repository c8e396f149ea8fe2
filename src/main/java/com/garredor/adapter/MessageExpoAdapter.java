/*
 * Shows a list of ExpoMessage items, one row per item, through a holder whose three text views are
 * filled by the companion binding class. onCreateViewHolder inflates the row, and onBindViewHolder
 * fetches the item at the position, casts it to ExpoMessage and passes it to the holder's bind,
 * which copies name, time and created_at into the views.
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
import com.garredor.bean.entity.ExpoMessage;

public class MessageExpoAdapter extends BaseAdapter<MessageExpoAdapter.MessageViewHolder> {

    public MessageExpoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching the row to
        // the list.
        return new MessageViewHolder(getInflater().inflate(R.layout.adapter_message_expo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // The cast throws ClassCastException if the backing data holds anything but ExpoMessage.
        holder.bind((ExpoMessage) getItem(position));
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

        public void bind(ExpoMessage message) {
            tvTitle.setText(message.getName());
            tvTime.setText(message.getTime());
            tvContent.setText(message.getCreated_at());
        }
    }
}
