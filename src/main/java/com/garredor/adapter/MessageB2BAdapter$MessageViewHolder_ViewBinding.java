/*
 * Finds the user name, product name and order date text views of a MessageB2BAdapter row and
 * stores them on the holder. unbind clears the target first and then the three fields, so calling
 * it again throws IllegalStateException.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MessageB2BAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageB2BAdapter.MessageViewHolder target;

  @UiThread
  public MessageB2BAdapter$MessageViewHolder_ViewBinding(MessageB2BAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if adapter_message_b2b lacks the id or the view is not a TextView.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_msg_username, "field 'tvUserName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_msg_product_name, "field 'tvProductName'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_order_date, "field 'tvOrderDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageB2BAdapter.MessageViewHolder target = this.target;
    // The target is null only after a previous unbind, which this reports as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvProductName = null;
    target.tvOrderDate = null;
  }
}
