/*
 * Builds Retrofit clients for several backends and hands out typed service proxies through one
 * shared manager, created lazily on the first getInstance call. Each getter passes its base URL to
 * getRetrofit, which assembles an OkHttp client with two interceptors, a Gson JSON converter and
 * an RxJava 2 call adapter, then creates the proxy from it. Three of the proxies are cached in
 * fields after first use, while the Emanual service is rebuilt on every call.
 */
package com.garredor.core;

import com.cc.core.BasicParamsInterceptor;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static ApiManager apiManager;
    private ApiService apiService;
    private CPhIApiService cphiApiService;
    private MeetingApiService meetingApiService;

    public static ApiManager getInstance() {
        if (apiManager == null) {
            synchronized (ApiManager.class) {
                if (apiManager == null) {
                    apiManager = new ApiManager();
                }
            }
        }
        return apiManager;
    }

    private ApiManager() {

    }

    private Retrofit getRetrofit(String baseUrl) {
        BasicParamsInterceptor interceptor = new BasicParamsInterceptor.Builder().build();
        // OkHttp runs application interceptors in the order they are added, so ServerSetting sees
        // each request before the BasicParamsInterceptor, which is built here with no extra
        // settings.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).addInterceptor(interceptor).build();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .baseUrl(baseUrl).build();
    }

    public ApiService getApiService() {
        if (apiService == null) {
            apiService = getRetrofit(UrlConstants.API_BASE_URL).create(ApiService.class);
        }
        return apiService;
    }

    public CPhIApiService getCPhIApiService() {
        if (cphiApiService == null) {
            cphiApiService = getRetrofit("https://www.expo-portal.example/app/").create(CPhIApiService.class);
        }
        return cphiApiService;
    }

    /**
     * Nothing is cached here: each call builds a fresh OkHttp client and Retrofit instance for the
     * given URL, and Retrofit's builder throws if baseUrl does not end in a slash.
     */
    public EmanualApiService getEmanualApiService(String baseUrl) {
       return getRetrofit(baseUrl).create(EmanualApiService.class);
    }

    public MeetingApiService getMeetingApiService() {
        if (meetingApiService == null) {
            meetingApiService = getRetrofit("http://meeting.expo-cloud.example/home/api2018/").create(MeetingApiService.class);
        }
        return meetingApiService;
    }
}
