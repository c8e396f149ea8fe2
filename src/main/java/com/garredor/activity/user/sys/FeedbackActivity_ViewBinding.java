/*
 * Wires the feedback screen's views. The constructor looks up the text box into the activity's
 * field and hooks the submit button to onBtnClick through a debouncing listener. unbind reverses
 * both. By default the window's decor view is searched, and a required view that is missing from
 * it makes the lookup throw.
 */
package com.garredor.activity.user.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296331;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.btn_feedback_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onBtnClick'");
    // The button is kept so that unbind can detach its listener later.
    view2131296331 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
