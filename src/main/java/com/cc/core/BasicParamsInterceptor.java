/*
 * An OkHttp interceptor that takes the header and query maps of its Builder and applies them to
 * each request before passing the request on through the chain.
 */
package com.cc.core;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common header and query params that the Builder holds to every request.
 */
public class BasicParamsInterceptor implements Interceptor {
    private final Map<String, String> headerParams;
    private final Map<String, String> queryParams;

    private BasicParamsInterceptor(Builder builder) {
        this.headerParams = builder.headerParams;
        this.queryParams = builder.queryParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With both maps empty, the request goes on unchanged and is not rebuilt.
        if (headerParams.isEmpty() && queryParams.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            // header() replaces any value the request already has for that name, so a common
            // header wins over one set by the call.
            requestBuilder.header(entry.getKey(), entry.getValue());
        }
        if (!queryParams.isEmpty()) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                // addQueryParameter appends rather than replaces, so a name already in the URL
                // appears twice, e.g. ?a=1 becomes ?a=1&a=2.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            requestBuilder.url(urlBuilder.build());
        }
        return chain.proceed(requestBuilder.build());
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps insertion order, so params are applied in the order they were put.
         */
        private final Map<String, String> headerParams = new LinkedHashMap<>();
        private final Map<String, String> queryParams = new LinkedHashMap<>();

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor(this);
        }
    }
}
