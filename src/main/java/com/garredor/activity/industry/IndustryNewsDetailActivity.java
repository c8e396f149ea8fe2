/*
 * Shows one industry article, meeting or activity, choosing layout and title from the "type" extra
 * and then filling the screen through a chain of requests. onCreate first draws an empty
 * placeholder, then fetchDetail loads the detail list. fetchCollectZan loads collect and like
 * state for a logged-in user, and fetchRecommendNews loads the recommended list and closes the
 * progress dialog that fetchDetail opened. Each step calls the next from both its success and
 * failure callbacks, so the dialog is closed whether a request succeeds or fails. The collected
 * flag and newsDetail are shared state, read by the buttons and by the share subject and content.
 */
package com.garredor.activity.industry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.cc.widgets.NoScrollWebView;
import com.garredor.R;
import com.garredor.activity.user.ReportActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.bean.entity.CollectZanStatus;
import com.garredor.bean.entity.IndustryNewsDetail;
import com.garredor.bean.entity.IndustryNewsRecommend;
import com.garredor.bean.entity.Zan;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.CollectStatusListener;
import com.garredor.interfaces.OnObjectItemClickListener;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Acts as its own listener: OnObjectItemClickListener receives taps on recommended items, and
 * CollectStatusListener receives the result of collect and cancel-collect requests.
 */
public class IndustryNewsDetailActivity extends BaseShareActivity
        implements OnObjectItemClickListener, CollectStatusListener {

    @BindView(R.id.tv_collect_btn)
    TextView tvCollectBtn;
    @BindView(R.id.tv_zan_btn)
    TextView tvZanBtn;
    @BindView(R.id.tv_last_article)
    TextView tvLastArticle;
    @BindView(R.id.tv_next_article)
    TextView tvNextArticle;
    @BindView(R.id.wv_content)
    NoScrollWebView wvContent;
    @BindView(R.id.layout_interested)
    LinearLayout mLayoutInterested;

    /**
     * Set in getLayoutResId from the intent, so that method must run before initNaviHeadView,
     * fetchDetail or any other reader of type.
     */
    private int type;
    /**
     * Starts false and changes only through the collect callbacks; it decides whether the collect
     * button adds or cancels.
     */
    private boolean collected;

    /**
     * Only NEWS_TYPE_MEETING changes layout and request; NEWS_TYPE_ACTIVITY changes only the
     * title, and any other value is handled like NEWS_TYPE_ZIXUN.
     */
    public static final int NEWS_TYPE_ZIXUN = 10;
    public static final int NEWS_TYPE_MEETING = 11;
    public static final int NEWS_TYPE_ACTIVITY = 12;

    /**
     * Opens the screen with the default news type.
     */
    public static void open(BaseActivity activity, String newsId) {
        open(activity, newsId, NEWS_TYPE_ZIXUN);
    }

    public static void open(BaseActivity activity, String newsId, int type) {
        Intent intent = new Intent(activity, IndustryNewsDetailActivity.class);
        // These extra keys are the ones read back by getNewsId and getLayoutResId.
        intent.putExtra("newsId", newsId);
        intent.putExtra("type", type);
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        // A missing extra falls back to NEWS_TYPE_ZIXUN, giving the news layout.
        type = getIntent().getIntExtra("type", NEWS_TYPE_ZIXUN);
        if (type == NEWS_TYPE_MEETING) {
            return R.layout.activity_industry_meeting_detail;
        } else {
            return R.layout.activity_industry_news_detail;
        }
    }

    @Override
    protected void initNaviHeadView() {
        if (type == NEWS_TYPE_MEETING) {
            addTextViewByIdAndStr(R.id.navi_title_txt, "会议详情");
        } else if (type == NEWS_TYPE_ACTIVITY) {
            addTextViewByIdAndStr(R.id.navi_title_txt, "活动详情");
        } else {
            addTextViewByIdAndStr(R.id.navi_title_txt, "资讯详情");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the recommended area before any data arrives; fetchRecommendNews fills it later.
        mLayoutInterested.removeAllViews();

        // Rendering with null puts an empty IndustryNewsDetail into newsDetail, so the share
        // getters have an object to read before the request returns.
        initDetailUI(null);
        fetchDetail();
    }

    private void initDetailUI(List<IndustryNewsDetail> datas) {
        // The list is positional: index 0 is the article, 1 the previous one, 2 the next one. With
        // a list of two entries, the previous link is filled and the next link keeps its "none"
        // text.
        newsDetail = datas != null && datas.size() > 0 ? datas.get(0) : null;
        if (newsDetail == null) {
            newsDetail = new IndustryNewsDetail();
        }

        addTextViewByIdAndStr(R.id.tv_article_title, newsDetail.getTitle());

        // Meetings hide the thumbnail, show getIntroduce instead of getContent, and set no time
        // line.
        if (type == NEWS_TYPE_MEETING) {
            ImageView iv_meeting_thumb = ViewFindUtils.find(this, R.id.iv_meeting_thumb);
            iv_meeting_thumb.setVisibility(View.GONE);

            ExpoUtil.setUpWebView(this, wvContent, newsDetail.getIntroduce());
        } else {
            // Writer takes priority over author: with both set, the line shows the time and the
            // writer label; with neither set, it shows only the time after a leading space.
            String articleDesc = String.format(" %s", newsDetail.getEdittime());
            if (!TextUtils.isEmpty(newsDetail.getWriter())) {
                articleDesc = String.format("%s 作者: %s", newsDetail.getEdittime(), newsDetail.getWriter());
            } else if (!TextUtils.isEmpty(newsDetail.getAuthor())) {
                articleDesc = String.format("%s 来源: %s", newsDetail.getEdittime(), newsDetail.getAuthor());
            }
            addTextViewByIdAndStr(R.id.tv_article_time, articleDesc);

            ExpoUtil.setUpWebView(this, wvContent, newsDetail.getContent());
        }

        // Both links are reset to their "none" text before checking the list, so short lists leave
        // them in that state.
        tvLastArticle.setText("上一篇: 无");
        tvNextArticle.setText("下一篇: 无");
        if (datas != null && datas.size() > 1) {
            IndustryNewsDetail lastArticle = datas.get(1);
            tvLastArticle.setTag(lastArticle);
            tvLastArticle.setText(String.format("上一篇: %s", TextUtils.isEmpty(lastArticle.getTitle()) ? "无" : lastArticle.getTitle()));
        }
        if (datas != null && datas.size() > 2) {
            IndustryNewsDetail nextArticle = datas.get(2);
            tvNextArticle.setTag(nextArticle);
            tvNextArticle.setText(String.format("下一篇: %s", TextUtils.isEmpty(nextArticle.getTitle()) ? "无" : nextArticle.getTitle()));
        }
    }

    /**
     * The zan flag picks the highlighted or plain icon, and count is shown inside the label, for
     * example 3 gives a label ending in "(3)".
     */
    private void updateZan(boolean zan, int count) {
        tvZanBtn.setCompoundDrawablesWithIntrinsicBounds(zan ? R.mipmap.icon_zan_h : R.mipmap.icon_zan, 0, 0, 0);
        tvZanBtn.setText(String.format("赞(%d)", count));
    }

    /**
     * Reflects the collected field; callers set the field first and then call this.
     */
    private void updateCollect() {
        tvCollectBtn.setCompoundDrawablesWithIntrinsicBounds(collected ? R.mipmap.icon_collect_star_full : R.mipmap.icon_collect_star, 0, 0, 0);
    }

    @OnClick({R.id.tv_collect_btn, R.id.tv_zan_btn, R.id.tv_last_article, R.id.tv_next_article, R.id.tv_jb_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collect_btn:
                // Collecting requires checkBHLogin, while the like and report buttons use
                // checkLogin.
                if (!checkBHLogin()) {
                    return;
                }
                // The request's outcome comes back through this activity's onCollectSuccess or
                // onCancelCollectSuccess, which update collected.
                if (collected) {
                    ExpoUtil.userCancelCollect(this, getNewsId(), getCType(), this);
                } else {
                    ExpoUtil.userCollect(this, getNewsId(), getCType(), this);
                }
                break;
            case R.id.tv_zan_btn:
                if (!checkLogin()) {
                    return;
                }
                zanNews();
                break;
            case R.id.tv_last_article:
            case R.id.tv_next_article:
                // The tag is set only by initDetailUI; with no tag or a blank item id the tap does
                // nothing, otherwise a new screen opens with the same type.
                IndustryNewsDetail otherNews = (IndustryNewsDetail) view.getTag();
                if (otherNews != null && StringUtils.isNotBlank(otherNews.getItemid())) {
                    open(this, otherNews.getItemid(), type);
                }
                break;
            case R.id.tv_jb_btn:
                if (!checkLogin()) {
                    return;
                }
                //举报
                forward(ReportActivity.class);
                break;
        }
    }

    /**
     * Opens the progress dialog that fetchRecommendNews closes at the end of the chain.
     */
    private void fetchDetail() {
        showDialog();

        ApiSubscriberCallBack subscriberCallBack = new ApiSubscriberCallBack<BaseResponse<List<IndustryNewsDetail>>>() {
            @Override
            public void onSuccess(BaseResponse<List<IndustryNewsDetail>> response) {
                if (response.isSuccess()) {
                    // A successful but empty or null list leaves the placeholder on screen.
                    if (response.getData() != null && response.getData().size() > 0) {
                        initDetailUI(response.getData());
                    }
                } else {
                    mActivity.toasty(response.getMessage());
                }

                // The chain continues even when the server reports an error.
                fetchCollectZan();
            }

            @Override
            public void onFailure(Throwable e) {
                fetchCollectZan();

                mActivity.toasty("获取资讯详情失败: " + e.getLocalizedMessage());
            }
        };
        // Meetings use getMeetingDetail; every other type, activities included, uses
        // getNewsDetail.
        if (type == NEWS_TYPE_MEETING) {
            ApiManager.getInstance().getCPhIApiService().getMeetingDetail(getNewsId()).compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscriberCallBack);
        } else {
            ApiManager.getInstance().getCPhIApiService().getNewsDetail(getNewsId()).compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscriberCallBack);
        }
    }

    private String getNewsId() {
        return getIntent().getStringExtra("newsId");
    }

    /**
     * The same collect type is sent for all three kinds of detail.
     */
    private int getCType() {
        return AppConstants.COLLECT_TYPE_NEWS;
    }

    private void fetchCollectZan() {
        // A logged-out user has no collect or like state, so the chain skips straight to
        // recommendations.
        if (!LoginUserMgr.getInstance().isLogin()) {
            fetchRecommendNews();
            return;
        }

        // This status request runs alongside getCollectZan and is not part of the chain; only a
        // collected result changes state, so otherwise collected keeps its false default.
        ExpoUtil.fetchCollectStatus(this, getNewsId(), getCType(), new CollectStatusListener() {
            @Override
            public void onCollectSuccess() {
                collected = true;
                updateCollect();
            }

            @Override
            public void onCancelCollectSuccess() {

            }
        });

        // This result drives only the like button; the collect icon comes from fetchCollectStatus
        // above.
        ApiManager.getInstance().getApiService().getCollectZan(LoginUserMgr.getInstance().getLoginUserId(), getNewsId(), getCType())
                .compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<CollectZanStatus>>() {
                    @Override
                    public void onSuccess(BaseResponse<CollectZanStatus> response) {
                        if (response.isSuccess()) {

                            if (response.getData() != null) {
                                updateZan(response.getData().isZan(), response.getData().getArticle_count());
                            }
                        } else {
                            mActivity.toasty(response.getMessage());
                        }

                        fetchRecommendNews();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        fetchRecommendNews();

                        mActivity.toasty("获取收藏、赞状态失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Last step of the loading chain; both callbacks close the dialog.
     */
    private void fetchRecommendNews() {
        ApiManager.getInstance().getCPhIApiService().getNewsRecommend().compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<IndustryNewsRecommend>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<IndustryNewsRecommend>> response) {
                        closeDialog();

                        if (response.isSuccess()) {
                            updateNewsRecommend(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();

                        mActivity.toasty("获取推荐资讯失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void updateNewsRecommend(List<IndustryNewsRecommend> data) {
        // setupInterestedUI fills mLayoutInterested and sends item taps back to onItemClick.
        ExpoUtil.setupInterestedUI(mActivity, mLayoutInterested, data, this);
    }

    @Override
    public void onItemClick(Object data) {
        IndustryNewsRecommend industryNewsRecommend = (IndustryNewsRecommend) data;
        // An Islink value of "1" opens linkurl in a web view; any other value, null included,
        // opens the item as a news-type detail whatever the current type.
        if ("1".equals(industryNewsRecommend.getIslink())) {
            //网址
            WebViewActivity.openUrl(this, industryNewsRecommend.getTitle(), industryNewsRecommend.getLinkurl());
        } else {
            open(this, industryNewsRecommend.getItemid(), NEWS_TYPE_ZIXUN);
        }
    }

    /**
     * Called after userCollect succeeds, and also used to mark the initial state.
     */
    @Override
    public void onCollectSuccess() {
        collected = true;
        updateCollect();
    }

    @Override
    public void onCancelCollectSuccess() {
        collected = false;
        updateCollect();
    }

    /**
     * Opens its own dialog and closes it in both callbacks, separate from the loading chain.
     */
    private void zanNews() {
        showDialog();

        ApiManager.getInstance().getApiService().zan(LoginUserMgr.getInstance().getLoginUserId(), getNewsId())
                .compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<Zan>>() {
                    @Override
                    public void onSuccess(BaseResponse<Zan> response) {
                        closeDialog();

                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // isOpt is taken as the new liked state and article_count as the
                                // new total.
                                updateZan(response.getData().isOpt(), response.getData().getArticle_count());
                            }
                        } else if (response.getCode() == 20010) {
                            toasty("操作失败");
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();

                        mActivity.toasty("赞资讯失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /*share begin*/
    private IndustryNewsDetail newsDetail;

    @Override
    protected String getShareSubject() {
        // Reads newsDetail, which onCreate has already set to at least the empty placeholder.
        return newsDetail.getTitle();
    }

    @Override
    protected String getShareContent() {
        // fullWebUrl turns the article's linkurl into the shared address.
        return ExpoUtil.fullWebUrl(newsDetail.getLinkurl());
    }
    /*share end*/
}
