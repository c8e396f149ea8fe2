/*
 * Shows a two-button confirm dialog with a title and a message, and reports which button closed
 * it. onCreate inflates cc_dialog_alert, fills in the texts and sends clicks on both buttons to
 * onClick. onClick dismisses the dialog first and then calls the listener with the id passed to
 * the constructor, so one listener can tell several dialogs apart.
 */
package com.cc.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garredor.R;

/**
 * Confirm dialog: a title, a message and the cancel and confirm buttons. Either button closes
 * the dialog and tells the listener, with the dialog id given at construction.
 */
public class DialogAlert extends Dialog implements View.OnClickListener {

    public interface OnAlertClickListener {
        void onConfirm(int dialogId);

        void onCancel(int dialogId);
    }

    private final int dialogId;
    private final String title;
    private final String msg;
    private final OnAlertClickListener listener;

    public DialogAlert(Context context, String msg, OnAlertClickListener listener) {
        // The short form uses id 0 and passes no title, so the default title is shown.
        this(context, 0, null, msg, listener);
    }

    /**
     * @param title shown above the message; "提示" when empty
     */
    public DialogAlert(Context context, int dialogId, String title, String msg,
                       OnAlertClickListener listener) {
        super(context);
        this.dialogId = dialogId;
        this.title = title;
        this.msg = msg;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cc_dialog_alert);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.cc_tv_alert_title)).setText(TextUtils.isEmpty(title) ? "提示" : title);
        ((TextView) findViewById(R.id.cc_tv_alert_msg)).setText(msg);
        findViewById(R.id.cc_tv_alert_cancel).setOnClickListener(this);
        findViewById(R.id.cc_tv_alert_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback, so it closes even when no listener was
        // given.
        dismiss();
        if (listener == null) {
            return;
        }
        // Any clicked view other than the confirm button counts as cancel.
        if (v.getId() == R.id.cc_tv_alert_confirm) {
            listener.onConfirm(dialogId);
        } else {
            listener.onCancel(dialogId);
        }
    }
}
