/*
 * Finds the user name and content text views of a chat row and stores them on a
 * MessageB2BConversionAdapter holder. The same binding serves both the left and right chat
 * layouts, so both must contain these ids. A second unbind throws.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MessageB2BConversionAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageB2BConversionAdapter.MessageViewHolder target;

  @UiThread
  public MessageB2BConversionAdapter$MessageViewHolder_ViewBinding(
      MessageB2BConversionAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // Fails if the inflated chat layout lacks either id or uses another view type for it.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_chat_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_chat_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageB2BConversionAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvContent = null;
  }
}
