/*
 * Looks up the three message text views of a MessageExpoAdapter.MessageViewHolder in its row view
 * and later clears them. The constructor fills each field by id and fails with an exception if a
 * view is missing or has another type. unbind may run only once, because it empties the stored
 * target first and a second call then finds it null and throws.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MessageExpoAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    private MessageExpoAdapter.MessageViewHolder target;

    @UiThread
    public MessageExpoAdapter$MessageViewHolder_ViewBinding(MessageExpoAdapter.MessageViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageExpoAdapter.MessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any later unbind call throws.
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
