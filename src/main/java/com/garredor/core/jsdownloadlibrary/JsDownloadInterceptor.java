/*
 * OkHttp interceptor that reports download progress. intercept lets the request through, then
 * swaps the response body for JsResponseBody, which wraps the original source in a
 * ForwardingSource. Each read adds to a running byte count, turns it into a whole percent of
 * contentLength, and calls the listener only when that percent changes. Progress is reported only
 * as the body is read, not when the response is returned.
 */
package com.garredor.core.jsdownloadlibrary;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载拦截器：包装响应体，读取时把下载进度（百分比）通知给 JsDownloadListener
 */

public class JsDownloadInterceptor implements Interceptor {

    private JsDownloadListener downloadListener;

    public JsDownloadInterceptor(JsDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new JsResponseBody(response.body(), downloadListener))
                .build();
    }

    /**
     * 读取字节时统计已下载的长度，百分比变化时回调 onProgress
     */
    private static class JsResponseBody extends ResponseBody {

        private ResponseBody responseBody;
        private JsDownloadListener downloadListener;
        private BufferedSource bufferedSource;

        JsResponseBody(ResponseBody responseBody, JsDownloadListener downloadListener) {
            this.responseBody = responseBody;
            this.downloadListener = downloadListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                // Built on first call and then reused, so all reads share one totalBytesRead.
                // Building a new wrapper per call would restart the count at 0.
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        @Override
        public void close() {
            responseBody.close();
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;
                int lastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // At end of stream super.read returns -1, which is not added, so the total
                    // stays at the bytes actually read.
                    long bytesRead = super.read(sink, byteCount);
                    long contentLength = responseBody.contentLength();
                    if (bytesRead != -1) {
                        totalBytesRead += bytesRead;
                    }
                    // Skipped when there is no listener or when contentLength is unknown (-1) or
                    // 0. This also avoids dividing by zero.
                    if (downloadListener != null && contentLength > 0) {
                        // Multiplying before dividing keeps whole-percent precision: 512 of 2048
                        // bytes gives 51200 / 2048 = 25.
                        int progress = (int) (totalBytesRead * 100 / contentLength);
                        // lastProgress starts at -1, so the first value, even 0, is reported. A
                        // repeated percent is dropped.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            downloadListener.onProgress(progress);
                        }
                    }
                    return bytesRead;
                }
            };
        }
    }
}
