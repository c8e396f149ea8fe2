/*
 * Implements the update library's download by rewriting the URL through ServerSetting.redirect and
 * running it asynchronously on the shared OkHttpUtils client. The response body is streamed into
 * path/fileName. Every callback except onBefore is posted to the main thread through one Handler.
 * onBefore runs on the caller's thread before the request is queued. Then onProgress may fire for
 * each new whole percent, followed by onResponse once the file is written, or by onError on a
 * network failure, a non-2xx status or a write error.
 */
package com.garredor.utils;

import android.os.Handler;
import android.os.Looper;

import com.garredor.core.ServerSetting;
import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新的网络请求：用OkHttpUtils的客户端下载apk，回调都在主线程。
 * Every URL goes through ServerSetting.redirect, so the expo.server setting applies.
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * OkHttp calls back on its own threads, so posting through this main-looper Handler moves each
     * callback onto the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        final File file = new File(path, fileName);
        Request request = new Request.Builder().url(ServerSetting.redirect(url)).build();
        callback.onBefore();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFileError(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A status such as 404 is reported as "HTTP 404", and no file is written.
                    if (!response.isSuccessful()) {
                        postFileError(callback, "HTTP " + response.code());
                        return;
                    }
                    saveFile(response.body(), file, callback);
                    // Posted only after saveFile has flushed and closed the file, so onResponse
                    // sees a complete file.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    postFileError(callback, e.getMessage());
                } finally {
                    // Runs on every path, including the early return for a failed status, so the
                    // connection is released.
                    response.close();
                }
            }
        });
    }

    /**
     * Writes the body to the file, reporting each new whole percent when the size is known.
     */
    private void saveFile(ResponseBody body, File file, final FileCallback callback) throws IOException {
        File dir = file.getParentFile();
        // Creates missing parent directories; if mkdirs fails, the IOException goes to onError
        // through the catch in download.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        // contentLength() is -1 when the server sends no length; then total > 0 is false and no
        // progress is posted.
        final long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long received = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                received += len;
                if (total > 0) {
                    // Example with total 2,000,000: after the first 8,192 bytes, 819,200 /
                    // 2,000,000 gives 0, which differs from the starting -1 and so is posted. The
                    // next post comes at 20,000 bytes (1 percent), which caps the number of posts
                    // at about one per percent.
                    int percent = (int) (received * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // This is a fraction rather than a percent, e.g. 8,192 / 2,000,000 ≈
                        // 0.0041. It is copied into a final local because the Runnable runs later
                        // on another thread.
                        final float progress = received * 1f / total;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress, total);
                            }
                        });
                    }
                }
            }
            out.flush();
        } finally {
            // Both streams are closed in finally, so a failed read or write still releases the
            // file and the body stream.
            out.close();
            in.close();
        }
    }

    private void postFileError(final FileCallback callback, final String error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
