// Stand-in for the com.zhy okhttputils library, which no registry serves: only the members this app calls (a real OkHttp 3 client).
package com.zhy.http.okhttp;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the shared OkHttpClient, configured once at start-up:
 * {@code OkHttpUtils.getInstance().init(context).debug(true, "tag").timeout(ms)}.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private OkHttpClient mOkHttpClient;
    private boolean mDebug;
    private String mTag;

    private final Interceptor mLogInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!mDebug) {
                return chain.proceed(request);
            }
            Log.d(mTag, "--> " + request.method() + " " + request.url());
            long start = System.nanoTime();
            try {
                Response response = chain.proceed(request);
                Log.d(mTag, "<-- " + response.code() + " " + request.url() + " ("
                        + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                return response;
            } catch (IOException e) {
                Log.d(mTag, "<-- HTTP FAILED: " + request.url() + " " + e);
                throw e;
            }
        }
    };

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(mLogInterceptor).build();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * The client needs nothing from the context; kept for the call chain at start-up.
     */
    public OkHttpUtils init(Context context) {
        return this;
    }

    /**
     * Logs each request and its reply code under the given log tag.
     */
    public OkHttpUtils debug(boolean debug, String tag) {
        mDebug = debug;
        mTag = tag;
        return this;
    }

    /**
     * Connect, read and write timeouts, in milliseconds.
     */
    public OkHttpUtils timeout(int timeoutMillis) {
        mOkHttpClient = mOkHttpClient.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
