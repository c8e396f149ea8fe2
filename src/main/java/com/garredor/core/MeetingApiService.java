/*
 * Retrofit endpoints for conference meetings: the meeting list, categories, dates, a meeting's
 * detail and agenda, booking a meeting for a user, and a user's booked meetings by page. Each uses
 * an absolute URL, which Retrofit calls as given instead of the client's base URL. Each result
 * arrives wrapped in BaseResponse through an RxJava Flowable.
 */
package com.garredor.core;

import com.garredor.bean.meeting.MeetingAgenda;
import com.garredor.bean.meeting.MeetingCategory;
import com.garredor.bean.meeting.MeetingDate;
import com.garredor.bean.meeting.MeetingDetail;
import com.garredor.bean.meeting.MeetingList;
import com.garredor.bean.meeting.Remind;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MeetingApiService {

    /**
     * Every entry in params is sent as a query parameter, so the caller chooses the filters.
     */
    @POST("http://meetings.event-cloud.example/home/api2018/meeting_list_api")
    Flowable<BaseResponse<List<MeetingList>>> getMeetingList(@QueryMap HashMap<String, Object> params);

    @POST("http://meetings.event-cloud.example/home/api2018/cat_list_api")
    Flowable<BaseResponse<List<MeetingCategory>>> getCategory();

    @POST("http://meetings.event-cloud.example/home/api2018/date_list_api")
    Flowable<BaseResponse<List<MeetingDate>>> getDateList();

    @POST("http://meetings.event-cloud.example/home/api2018/meeting_detail_api")
    Flowable<BaseResponse<MeetingDetail>> getMeetingDetail(@Query("id") String itemid);

    @POST("http://meetings.event-cloud.example/home/api2018/meeting_item_api")
    Flowable<BaseResponse<List<MeetingAgenda>>> getMeetingItem(@Query("id") String itemid);

    /**
     * Uses the raw BaseResponse type, so no typed payload is read from the reply.
     */
    @POST("http://meetings.event-cloud.example/home/api2018/meeting_order_api")
    Flowable<BaseResponse> orderMeeting(@Query("uid") String userid, @Query("mid") String itemid);

    @POST("http://meetings.event-cloud.example/home/api2018/my_meeting_api")
    Flowable<BaseResponse<List<Remind>>> getMyMeeting(@Query("uid") String userid, @Query("page") int page);

}
