package com.garredor.core;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one place that reads the system property "expo.server" (for example http://127.0.0.1:8089).
 * When it is set, every request of the app's own OkHttp clients goes to that origin, path and query kept;
 * unset, the coded hosts stand.
 */
public class ServerSetting implements Interceptor {
    public static final String PROPERTY = "expo.server";

    public static HttpUrl redirect(HttpUrl url) {
        // The property is read on every call, so changing it takes effect without rebuilding
        // clients. A value that does not parse as an http or https URL gives null, and the URL
        // passes through unchanged.
        HttpUrl server = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (server == null) {
            return url;
        }
        // Only scheme, host and port come from the property. Its path is ignored, and the request
        // keeps its own path and query.
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    public static String redirect(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A string that is not a valid URL is returned as is.
        return httpUrl == null ? url : redirect(httpUrl).toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = redirect(request.url());
        // This is a reference check: only the untouched instance from the null path skips the
        // header. With a valid property set, a new URL is always built and the header is always
        // added.
        if (target == request.url()) {
            return chain.proceed(request);
        }
        // The stand-in server answers for every host; this tells it which one the app meant.
        return chain.proceed(request.newBuilder().url(target).header("X-Expo-Host", request.url().host()).build());
    }
}
