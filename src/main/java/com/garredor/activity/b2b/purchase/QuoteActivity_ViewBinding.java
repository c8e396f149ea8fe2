/*
 * Connects QuoteActivity to its layout. It finds the three text fields and the length counter by
 * id and stores them in the activity, and sends clicks on the send button to onBtnClick. unbind
 * undoes both, clearing the fields and removing the click listener, and may be called only once.
 */
package com.garredor.activity.b2b.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class QuoteActivity_ViewBinding implements Unbinder {
  private QuoteActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View btnQuoteSend;

  @UiThread
  public QuoteActivity_ViewBinding(QuoteActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
    this.target = target;

    target.etQuoteSendObj = Utils.findRequiredViewAsType(source, R.id.et_quote_object, "field 'etQuoteSendObj'", EditText.class);
    target.etQuoteSubject = Utils.findRequiredViewAsType(source, R.id.et_quote_subject, "field 'etQuoteSubject'", EditText.class);
    target.etQuoteContent = Utils.findRequiredViewAsType(source, R.id.et_quote_content, "field 'etQuoteContent'", EditText.class);
    target.tvQuoteLength = Utils.findRequiredViewAsType(source, R.id.tv_quote_length, "field 'tvQuoteLength'", TextView.class);
    // The send button has no field in the activity; it is looked up only to attach the listener,
    // and if it is missing the constructor throws.
    View view = Utils.findRequiredView(source, R.id.btn_quote_send, "method 'onBtnClick'");
    btnQuoteSend = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuoteSendObj = null;
    target.etQuoteSubject = null;
    target.etQuoteContent = null;
    target.tvQuoteLength = null;

    // Clearing the listener drops the click handler's reference back to the activity.
    btnQuoteSend.setOnClickListener(null);
    btnQuoteSend = null;
  }
}
