/*
 * Shows one live broadcast and lets the user play and collect it. onCreate sets up the play and
 * star buttons, then loads the detail for the given id, or, with no id, asks fetchCurrentLive for
 * the first item of the live channel and continues into fetchDetail with its id. showDetail fills
 * the rows and the web content, stores liveVideo, which both buttons need, and requests the
 * collect state. One progress dialog covers the whole chain and is closed on every path that ends
 * it.
 */
package com.garredor.activity.industry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.cc.widgets.NoScrollWebView;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.bean.entity.IndustryLive;
import com.garredor.bean.entity.LiveVideo;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.CollectStatusListener;
import com.garredor.utils.ExpoUtil;

import java.util.List;

/**
 * 直播详情：opened with a live id, or without one for the current (first listed) live; the star
 * collects it as IndustryNewsDetailActivity collects news
 */
public class LiveDetailActivity extends BaseAppActivity implements CollectStatusListener {

    private LiveVideo liveVideo;
    private String liveId;
    private boolean collected;

    /**
     * Passing a null or empty liveId opens the screen for the first listed live.
     */
    public static void open(BaseActivity activity, String liveId) {
        Intent intent = new Intent(activity, LiveDetailActivity.class);
        intent.putExtra("liveId", liveId);
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "直播详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_live_detail_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play does nothing until the detail has loaded.
                if (liveVideo != null) {
                    VideoWebViewActivity.openUrl(mActivity, liveVideo.getTitle(), liveVideo.getLinkurl());
                }
            }
        });

        findViewById(R.id.tv_collect_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting needs the loaded detail and a passing checkBHLogin.
                if (liveVideo == null || !checkBHLogin()) {
                    return;
                }
                // collected starts false and changes only through onCollectSuccess and
                // onCancelCollectSuccess.
                if (collected) {
                    ExpoUtil.userCancelCollect(mActivity, liveId, AppConstants.COLLECT_TYPE_LIVE, LiveDetailActivity.this);
                } else {
                    ExpoUtil.userCollect(mActivity, liveId, AppConstants.COLLECT_TYPE_LIVE, LiveDetailActivity.this);
                }
            }
        });

        liveId = getIntent().getStringExtra("liveId");
        // With no id, the dialog stays open across both requests; fetchCurrentLive closes it only
        // on its failure paths and leaves the success path to fetchDetail.
        showDialog();
        if (TextUtils.isEmpty(liveId)) {
            fetchCurrentLive();
        } else {
            fetchDetail(liveId);
        }
    }

    /**
     * The first live of the live channel is taken as the current one.
     */
    private void fetchCurrentLive() {
        // Only the first item of the returned list is used, and its id is passed on to
        // fetchDetail.
        ApiManager.getInstance().getCPhIApiService().getIndustryLives(LiveFragment.LIVE_CATID, 0, 1)
                .compose(RxUtil.<BaseResponse<List<IndustryLive>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<IndustryLive>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<IndustryLive>> model) {
                        if (!model.isSuccess()) {
                            closeDialog();
                            toasty(model.getMessage());
                        } else if (model.getData() == null || model.getData().isEmpty()) {
                            closeDialog();
                            toasty("暂无直播");
                        } else {
                            fetchDetail(model.getData().get(0).getItemid());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("获取直播失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void fetchDetail(String id) {
        // liveId is set to the resolved id, so the collect calls work even when the screen was
        // opened without an id.
        liveId = id;
        // The id must parse as a decimal int; Integer.valueOf throws NumberFormatException
        // otherwise.
        ApiManager.getInstance().getCPhIApiService().getLiveVideoDetail(Integer.valueOf(id))
                .compose(RxUtil.<BaseResponse<List<LiveVideo>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<LiveVideo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<LiveVideo>> model) {
                        // Closed first, because every outcome of this request ends the loading
                        // chain.
                        closeDialog();
                        if (!model.isSuccess()) {
                            toasty(model.getMessage());
                        } else if (model.getData() == null || model.getData().isEmpty()) {
                            toasty("暂无直播");
                        } else {
                            // Only the first item of the returned list is shown.
                            showDetail(model.getData().get(0));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("获取直播详情失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void showDetail(LiveVideo video) {
        liveVideo = video;
        addTextViewByIdAndStr(R.id.tv_live_detail_title, video.getTitle());
        setRow(R.id.tv_live_detail_time, "时间", video.getTime());
        setRow(R.id.tv_live_detail_sponsor, "主办", video.getSponsor());
        setRow(R.id.tv_live_detail_guest, "嘉宾", video.getGuestName());
        setRow(R.id.tv_live_detail_address, "地点", video.getAddress());
        // The play button is hidden when the live has no link URL.
        findViewById(R.id.btn_live_detail_play).setVisibility(
                TextUtils.isEmpty(video.getLinkurl()) ? View.GONE : View.VISIBLE);
        NoScrollWebView wvContent = ViewFindUtils.find(this, R.id.wv_live_detail_content);
        ExpoUtil.setUpWebView(this, wvContent, video.getIntroduce_app());
        // The collect state is requested only after the detail has loaded, so until it answers the
        // star keeps its unfilled icon.
        ExpoUtil.fetchCollectStatus(this, liveId, AppConstants.COLLECT_TYPE_LIVE, this);
    }

    @Override
    public void onCollectSuccess() {
        updateCollect(true);
    }

    @Override
    public void onCancelCollectSuccess() {
        updateCollect(false);
    }

    private void updateCollect(boolean collect) {
        // collected decides whether the next tap on the star collects or cancels.
        collected = collect;
        ((TextView) findViewById(R.id.tv_collect_btn)).setCompoundDrawablesWithIntrinsicBounds(
                collect ? R.mipmap.icon_collect_star_full : R.mipmap.icon_collect_star, 0, 0, 0);
    }

    /**
     * A row without a value is hidden.
     */
    private void setRow(int viewId, String label, String value) {
        TextView textView = ViewFindUtils.find(this, viewId);
        // The text is set even when the value is empty; the row is then hidden, so a "label: null"
        // text is never shown.
        textView.setText(String.format("%s: %s", label, value));
        textView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }
}
