/*
 * Looks up the title, time and content text views of a MessageSysAdapter.MessageViewHolder in its
 * row view and clears them again on unbind. Each lookup fails with an exception if the id is
 * missing or the view is not a TextView. A second unbind call throws, because the first one nulls
 * the stored target.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MessageSysAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    private MessageSysAdapter.MessageViewHolder target;

    @UiThread
    public MessageSysAdapter$MessageViewHolder_ViewBinding(MessageSysAdapter.MessageViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSysAdapter.MessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes the null check above reject repeated calls.
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
