/*
 * Looks up the three text views of a KefuAdapter row in its inflated view and stores them on the
 * holder, then clears them on unbind. The constructor fills the fields and unbind empties them. A
 * second unbind finds no target and throws, so each binding can be released only once.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class KefuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KefuAdapter.ViewHolder target;

  @UiThread
  public KefuAdapter$ViewHolder_ViewBinding(KefuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing from the source view, so the row
    // layout must contain each of these three ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_kefu_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_kefu_phone, "field 'tvMobile'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_kefu_mail, "field 'tvMail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuAdapter.ViewHolder target = this.target;
    // The target is nulled just below, so this check is what turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvMail = null;
  }
}
