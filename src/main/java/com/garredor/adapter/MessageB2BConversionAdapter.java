/*
 * Shows B2B enquiry messages as a chat. Messages sent by the logged-in user use the right-side
 * layout, and all others use the left. getItemViewType makes that decision, and onCreateViewHolder
 * picks the layout from the type. onBindViewHolder asks getItemViewType again to choose the sender
 * label, so layout and label always follow the same rule.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.ALog;
import com.garredor.R;
import com.garredor.bean.entity.B2BEnquiries;
import com.garredor.utils.LoginUserMgr;

public class MessageB2BConversionAdapter extends BaseAdapter<MessageB2BConversionAdapter.MessageViewHolder> {

    /**
     * This must differ from the value the base getItemViewType returns, or other people's messages
     * would get the right-side layout.
     */
    private final int VIEW_TYPE_SELF = 100;

    public MessageB2BConversionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        B2BEnquiries message = (B2BEnquiries) getItem(position);
        ALog.e("loginUserId:" + LoginUserMgr.getInstance().getLoginUserId());
        ALog.e(message.toString());
        // The sender id is compared as a string with the logged-in user id in plain decimal form.
        if (message != null && !TextUtils.isEmpty(message.getUserid()) && message.getUserid().equals(String.valueOf(LoginUserMgr.getInstance().getLoginUserId()))) {
            // A null or empty userid never counts as the user's own message.
            return VIEW_TYPE_SELF;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders are only reused for rows of the same view type, so each layout is filled only
        // with its own kind of message.
        if (viewType == VIEW_TYPE_SELF) {
            return new MessageViewHolder(getInflater().inflate(R.layout.adapter_chat_right, parent, false));
        } else {
            return new MessageViewHolder(getInflater().inflate(R.layout.adapter_chat_left, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        B2BEnquiries message = (B2BEnquiries) getItem(position);
        // The type is recomputed rather than read from the holder; since it uses the same test,
        // the label matches the layout chosen at creation.
        if (getItemViewType(position) == VIEW_TYPE_SELF) {
            // Own messages show a fixed self label instead of a name.
            holder.bind("我", message.getR_content());
        } else {
            String companyName = message.getReceive_company();
            // Others show receive_company, falling back to receive_username when the company is
            // null or empty.
            holder.bind(TextUtils.isEmpty(companyName) ? message.getReceive_username() : companyName, message.getR_content());
        }
    }

    class MessageViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_chat_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_chat_content)
        TextView tvContent;

        public MessageViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(String userName, String content) {
            tvUserName.setText(userName);
            tvContent.setText(content);
        }
    }
}
