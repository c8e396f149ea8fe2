/*
 * Retrofit endpoint that fetches any URL as a streamed raw body, emitted through an RxJava
 * Flowable.
 */
package com.garredor.core.jsdownloadlibrary;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * file downloader
 */

public interface DownloadService {
    @Streaming
    @GET
    Flowable<ResponseBody> download(@Url String url);
}
