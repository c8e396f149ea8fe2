/*
 * Connects B2BEnquiriesConversionActivity's @BindView fields and its send-button click handler to
 * views in the inflated layout, and undoes this in unbind. The constructor looks up each required
 * view by id and assigns it to the matching field. It also attaches a listener that forwards
 * send-button clicks to onBtnClick. unbind clears those fields and the listener, and may be called
 * only once.
 */
package com.garredor.activity.user.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class B2BEnquiriesConversionActivity_ViewBinding implements Unbinder {
  private B2BEnquiriesConversionActivity target;

  /**
   * view2131296926 holds the send button view, so unbind can detach the click listener from it
   * later.
   */
  private View view2131296926;

  @UiThread
  public B2BEnquiriesConversionActivity_ViewBinding(B2BEnquiriesConversionActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found anywhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public B2BEnquiriesConversionActivity_ViewBinding(final B2BEnquiriesConversionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_chat_content, "field 'etContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_send_btn, "method 'onBtnClick'");
    view2131296926 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not call
    // onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    B2BEnquiriesConversionActivity target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The listener is removed so the view no longer holds a reference to the activity through the
    // click callback.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
  }
}
