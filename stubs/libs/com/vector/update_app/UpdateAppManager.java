// Stand-in for the com.vector.update_app library, which no registry serves: only the members this app calls.
package com.vector.update_app;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

public class UpdateAppManager {

    /**
     * Downloads the bean's apk into its target path through its HttpManager, reporting to the
     * callback, then hands the file on for installing (see DownloadCallback.onFinish).
     */
    public static void download(final Context context, final UpdateAppBean updateApp,
                                final DownloadService.DownloadCallback callback) {
        String url = updateApp.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        // This stub downloads directly through the HttpManager. The real manager runs the download
        // in a DownloadService that shows a progress notification.
        updateApp.getHttpManager().download(url, updateApp.getTargetPath(), fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!maxSent) {
                    maxSent = true;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                updateApp.setTargetSize(Formatter.formatFileSize(context, file.length()));
                if (!callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                    AppUpdateUtils.installApp(context, file);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
