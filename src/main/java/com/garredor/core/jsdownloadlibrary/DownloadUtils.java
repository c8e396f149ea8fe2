/*
 * Downloads one URL into a local file with Retrofit and RxJava, and reports each stage to a
 * JsDownloadListener. The constructor builds one OkHttp client and one Retrofit instance per
 * object, and hands the listener to a JsDownloadInterceptor. download() runs the request on an IO
 * thread and turns the body into a stream. It copies that stream to the file on a computation
 * thread through writeFile, then delivers finish or failure on the Android main thread.
 * onStartDownload fires on the caller's thread before the request starts.
 */
package com.garredor.core.jsdownloadlibrary;

import android.support.annotation.NonNull;

import com.cc.utils.ALog;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.garredor.core.ServerSetting;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Retrofit;

public class DownloadUtils {

    private static final String TAG = "DownloadUtils";

    /**
     * Built once in the constructor and reused by every download call; its client carries this
     * object's interceptors.
     */
    private Retrofit retrofit;
    private JsDownloadListener listener;

    /**
     * 设置超时时间
     */
    private static final int DEFAULT_TIMEOUT = 30;


    public DownloadUtils(String baseUrl, final JsDownloadListener listener) {
        this.listener = listener;

        // The interceptor receives the same listener object that download() reports to.
        JsDownloadInterceptor interceptor = new JsDownloadInterceptor(listener);
        // Application interceptors run in the order they are added, so ServerSetting sees each
        // request before the download interceptor does. Only the connect timeout is set; read and
        // write timeouts stay at OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerSetting())
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)//自动重连
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        // No converter factory is added because the service returns a raw ResponseBody, which
        // Retrofit handles itself. Retrofit rejects a baseUrl whose path does not end in '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * @param url      下载连接
     */
    public void download(@NonNull String url, final String filePath) {
        // Runs synchronously before any network work, so it always comes before onFinishDownload
        // or onFail.
        listener.onStartDownload();

        // @Url lets url replace the base: an absolute URL is used as is, and a relative one is
        // resolved against baseUrl. A non-2xx response arrives in onError as an HttpException.
        retrofit.create(DownloadService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) {
                        // The whole file is written here on a computation thread; a failure to
                        // open, read or write the file goes to onError.
                        writeFile(inputStream, filePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InputStream>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // without a request no item reaches onNext
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(InputStream inputStream) {
                        // Reached only after writeFile has returned, so the file is complete when
                        // the listener hears of it.
                        listener.onFinishDownload();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network, mapping and file errors arrive here.
                        listener.onFail(t.getLocalizedMessage());
                    }

                    // The single-item stream completes right after onNext, so there is nothing
                    // left to report here.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the stream to path in 1024-byte chunks and truncates any existing file. For example,
     * a 2,500-byte body can arrive as reads of 1024, 1024 and 452 bytes, and then read returns -1.
     * Checked exceptions are rethrown unchecked so that RxJava routes them to onError. The
     * listener then sees only the wrapper message, "FileNotFoundException" or "IOException", and
     * not the message of the cause.
     */
    private void writeFile(InputStream is, String path) {
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(path);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            is.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ALog.e(e.getMessage());
            throw new RuntimeException("FileNotFoundException", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException", e);
        }
    }

}
