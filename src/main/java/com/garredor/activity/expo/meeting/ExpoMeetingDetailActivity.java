/*
 * Shows one meeting's title, place, summary and agenda list, and lets the user sign up for it or
 * open the agenda export in a web view. Callers start it through open, which puts the meeting id
 * in the "meetingId" extra; getMeetingId reads it back for every request. onCreate draws an empty
 * detail first, then fetchDetail sends the detail and agenda requests side by side. The detail
 * response replaces meetingDetail and redraws; the agenda response fills the adapter. The sign-up
 * button orders this meeting for the logged-in user.
 */
package com.garredor.activity.expo.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.adapter.MeetingAgendaAdapter;
import com.garredor.bean.meeting.MeetingAgenda;
import com.garredor.bean.meeting.MeetingDetail;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ExpoMeetingDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.tv_meeting_desc)
    TextView tvDesc;

    private MeetingAgendaAdapter mAdapter;
    private MeetingDetail meetingDetail;

    /**
     * The extra key must match the one getMeetingId reads.
     */
    public static void open(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, ExpoMeetingDetailActivity.class);
        intent.putExtra("meetingId", id);
        activity.forward(intent);
    }

    /**
     * Returns "0" only when there is no intent; if the intent lacks the extra, getStringExtra
     * returns null, and that null is passed on unchanged.
     */
    private String getMeetingId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("meetingId");
        }
        return "0";
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "展会会议详情");
    }

    @Override
    public void onNaviRightClick(android.view.View view) {
        // Only defers to the base class; this screen adds no right-hand header action.
        super.onNaviRightClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header view is added before the layout manager and adapter are set.
        mRecyclerView.addHeaderView(AppUtil.createEmptyView(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeetingAgendaAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Draws the placeholder detail before any response arrives, so the title, place and
        // summary views already hold values from an empty MeetingDetail.
        updateDetail();
        fetchDetail();
    }

    @OnClick({R.id.btn_meeting_apply, R.id.tv_meeting_agenda_download})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_meeting_apply:
                doSignIn();
                break;
            case R.id.tv_meeting_agenda_download:
                // Builds the export address by inserting the meeting id into the path and opens it
                // in WebViewActivity under the "meeting agenda" title.
                WebViewActivity.openUrl(this, "会议议程", String.format("http://expo.example/home/api2018/exportmeeting/id/%s", getMeetingId()));
                break;
        }
    }

    private void updateDetail() {
        // Falls back to an empty MeetingDetail, so the getters below always have an object, both
        // on first draw and when the response data is null.
        if (meetingDetail == null) {
            meetingDetail = new MeetingDetail();
        }

        addTextViewByIdAndStr(R.id.tv_meeting_title, meetingDetail.getTitle());
        addTextViewByIdAndStr(R.id.tv_meeting_address, String.format("地点: %s", meetingDetail.getPlace()));
        tvDesc.setText(meetingDetail.getSummary());
        // Visibility is decided from the text the view now holds, so a blank or missing summary
        // hides the view instead of leaving an empty gap.
        int visibility = StringUtils.isNotBlank(tvDesc.getText().toString()) ? View.VISIBLE : View.GONE;
        tvDesc.setVisibility(visibility);
    }

    private void fetchDetail() {
        showDialog();
        ApiManager.getInstance()
                .getMeetingApiService().getMeetingDetail(getMeetingId())
                .compose(RxUtil.<BaseResponse<MeetingDetail>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<MeetingDetail>>() {
                    @Override
                    public void onSuccess(BaseResponse<MeetingDetail> response) {
                        if (response.isSuccess()) {
                            // The data may be null; updateDetail then replaces it with an empty
                            // MeetingDetail.
                            meetingDetail = response.getData();
                            updateDetail();
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mActivity.toasty("获取会议详情失败: " + e.getLocalizedMessage());
                    }
                });

        // the dialog is closed once the agenda request finishes
        ApiManager.getInstance()
                .getMeetingApiService().getMeetingItem(getMeetingId())
                .compose(RxUtil.<BaseResponse<List<MeetingAgenda>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<MeetingAgenda>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MeetingAgenda>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // Hands the agenda list to the adapter to show.
                            mAdapter.fillDatas(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                    }
                });
    }

    /**
     * The response is typed as an agenda list, but only its success flag and message are used.
     */
    private void doSignIn() {
        showDialog();
        ApiManager.getInstance()
                .getMeetingApiService().orderMeeting(LoginUserMgr.getInstance().getBhUserId(), getMeetingId())
                .compose(RxUtil.<BaseResponse<List<MeetingAgenda>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<MeetingAgenda>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MeetingAgenda>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // On success, shows a "signed up successfully" toast.
                            toasty("报名成功");
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure, only closes the dialog; no message is shown.
                        closeDialog();
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_expo_meeting_detail;
    }
}
