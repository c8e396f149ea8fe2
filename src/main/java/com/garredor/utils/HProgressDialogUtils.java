/*
 * Keeps at most one horizontal progress dialog in a static field. Showing a new dialog first
 * dismisses any earlier one. setProgress sets a value out of a maximum of 100, and cancel
 * dismisses the dialog and forgets it. Both setProgress and cancel do nothing when no dialog is
 * shown.
 */
package com.garredor.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 横向进度对话框（版本更新下载用），同一时间只显示一个。
 */
public class HProgressDialogUtils {

    private static ProgressDialog sHorizontalProgress;

    /**
     * @param isShowSize whether to show the "n/100" numbers under the bar
     */
    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        cancel();
        sHorizontalProgress = new ProgressDialog(context);
        sHorizontalProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Neither the back key nor a touch outside closes the dialog, so only cancel() removes it.
        sHorizontalProgress.setCancelable(false);
        sHorizontalProgress.setCanceledOnTouchOutside(false);
        sHorizontalProgress.setMax(100);
        sHorizontalProgress.setMessage(msg);
        if (!isShowSize) {
            // A null number format hides the "current/max" text under the bar.
            sHorizontalProgress.setProgressNumberFormat(null);
        }
        sHorizontalProgress.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgress != null) {
            sHorizontalProgress.setProgress(current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgress != null) {
            sHorizontalProgress.dismiss();
            sHorizontalProgress = null;
        }
    }
}
