/*
 * Retrofit endpoint that returns exhibitors page by page as an RxJava Flowable.
 */
package com.garredor.core;

import com.garredor.bean.entity.Exhibitor;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface EmanualApiService {

    /**
     * The path already carries "?type=emanual_data"; Retrofit appends params, offset and pagesize
     * as further query parameters.
     */
    @POST(UrlConstants.EMANUAL_BASE_METHOD + "emanual_data")
    Flowable<BaseResponse<List<Exhibitor>>> queryExhibitors(@QueryMap HashMap<String, Object> params, @Query("offset") int offset, @Query("pagesize") int pagesize);

}
