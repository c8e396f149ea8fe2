/*
 * Shows one expo article or activity, picked by the id and type extras that open puts in, and lets
 * a logged-in user collect it, like it, report it, or move to the previous or next item. onCreate
 * first renders an empty placeholder through initDetailUI(null), so the article field is never
 * null, and then fetchDetail loads the real detail. Both the success and failure paths of
 * fetchDetail call fetchCollectZan, which closes the loading dialog and sets the star and like
 * count. The collected flag is shared state: fetchCollectZan, collectNews and cancelCollectNews
 * write it, updateCollect draws it, and the collect click reads it.
 */
package com.garredor.activity.expo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.DateUtil;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.cc.widgets.NoScrollWebView;
import com.garredor.R;
import com.garredor.activity.industry.BaseShareActivity;
import com.garredor.activity.user.ReportActivity;
import com.garredor.bean.entity.Article;
import com.garredor.bean.entity.ArticleDetail;
import com.garredor.bean.entity.ArticlePreNext;
import com.garredor.bean.entity.CollectZanStatus;
import com.garredor.bean.entity.Zan;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ExpoArticleDetailActivity extends BaseShareActivity {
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
    /**
     * Assigned only in initNaviHeadView. It picks the title, the detail endpoint and the collect
     * type, and it is passed on unchanged when opening the previous or next item.
     */
    private int type;
    /**
     * The current item from the latest detail, or an empty Article until one arrives. It feeds the
     * collect payload and both share methods.
     */
    private Article article;
    /**
     * The last collect state known for this user. It stays false until fetchCollectZan succeeds
     * with data, then follows each collect or cancel result.
     */
    private boolean collected;

    /**
     * Puts in the two extras that getArticleId and initNaviHeadView read back. onBtnClick also
     * uses it to open the previous or next item as a new instance of this same screen.
     */
    public static void open(final BaseActivity activity, int articleId, int type) {
        Intent intent = new Intent(activity, ExpoArticleDetailActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("type", type);
        activity.forward(intent);
    }

    /**
     * Sets type from the intent, falling back to ARTICLE_TYPE_ZIXUN when the extra is missing.
     * fetchDetail, getCType and the previous/next links all read type, so this must run before
     * they do.
     */
    @Override
    protected void initNaviHeadView() {
        // 11: article, 10: activity
        type = getIntent().getIntExtra("type", AppConstants.ARTICLE_TYPE_ZIXUN);
        // Any value other than ARTICLE_TYPE_ZIXUN shows the second title.
        if (type == AppConstants.ARTICLE_TYPE_ZIXUN) {
            addTextViewByIdAndStr(R.id.navi_title_txt, "资讯详情");
        } else {
            addTextViewByIdAndStr(R.id.navi_title_txt, "活动详情");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_industry_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //对你感兴趣
        ViewFindUtils.find(this, R.id.layout_interested).setVisibility(View.GONE);
        // The shared layout holds an "interested" block that this screen does not use, so its
        // three views are hidden.
        ViewFindUtils.find(this, R.id.tv_interested_title).setVisibility(View.GONE);
        ViewFindUtils.find(this, R.id.line_interested).setVisibility(View.GONE);

        // The placeholder pass sets article and makes both navigation labels show the "none" text
        // while the request is in flight. fetchDetail then renders again with real data.
        initDetailUI(null);
        fetchDetail();
    }

    /**
     * Falls back to empty objects when the detail or its current item is null, so later reads of
     * article never meet null. The time line is updated_at, a space, and a source label only when
     * author is non-empty. For example, an empty author gives "<updated_at> " with a trailing
     * space.
     */
    private void initDetailUI(ArticleDetail articleDetail) {
        if (articleDetail == null) {
            articleDetail = new ArticleDetail();
        }
        article = articleDetail.getCurrent();
        if (article == null) {
            article = new Article();
        }
        addTextViewByIdAndStr(R.id.tv_article_title, article.getTitle());
        addTextViewByIdAndStr(R.id.tv_article_time, String.format("%s %s",
                article.getUpdated_at(),
                TextUtils.isEmpty(article.getAuthor()) ? "" : String.format("来源: %s", article.getAuthor())));
        ExpoUtil.setUpWebView(this, wvContent, article.getContent());

        // Each previous/next item is stored as the view's tag so onBtnClick can read its id. An
        // item that is present but has an empty title still shows the "none" text, yet keeps its
        // tag and stays clickable.
        tvLastArticle.setText("上一篇: 无");
        tvNextArticle.setText("下一篇: 无");
        if (articleDetail.getPre() != null) {
            tvLastArticle.setTag(articleDetail.getPre());
            tvLastArticle.setText(String.format("上一篇: %s", TextUtils.isEmpty(articleDetail.getPre().getTitle()) ? "无" : articleDetail.getPre().getTitle()));
        }
        if (articleDetail.getNext() != null) {
            tvNextArticle.setTag(articleDetail.getNext());
            tvNextArticle.setText(String.format("下一篇: %s", TextUtils.isEmpty(articleDetail.getNext().getTitle()) ? "无" : articleDetail.getNext().getTitle()));
        }
    }

    /**
     * Swaps the left icon between the highlighted and plain like icon and shows the count in
     * parentheses. For example, zan true with count 3 shows the highlighted icon and "赞(3)".
     */
    private void updateZan(boolean zan, int count) {
        tvZanBtn.setCompoundDrawablesWithIntrinsicBounds(zan ? R.mipmap.icon_zan_h : R.mipmap.icon_zan, 0, 0, 0);
        tvZanBtn.setText(String.format("赞(%d)", count));
    }

    /**
     * Reads the field rather than taking a parameter, so callers must set collected before calling
     * this.
     */
    private void updateCollect() {
        tvCollectBtn.setCompoundDrawablesWithIntrinsicBounds(collected ? R.mipmap.icon_collect_star_full : R.mipmap.icon_collect_star, 0, 0, 0);
    }

    /**
     * Collect, like and report do nothing unless checkLogin returns true. Collect sends a cancel
     * or a collect request depending on the current collected flag. Previous/next does nothing
     * when there is no tag or its id is 0, and otherwise opens that id with the current type.
     */
    @OnClick({R.id.tv_last_article, R.id.tv_next_article, R.id.tv_collect_btn, R.id.tv_zan_btn, R.id.tv_jb_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collect_btn:
                if (!checkLogin()) {
                    return;
                }

                if (collected) {
                    cancelCollectNews();
                } else {
                    collectNews();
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
                ArticlePreNext articlePreNext = (ArticlePreNext) view.getTag();
                if (articlePreNext != null && articlePreNext.getId() != 0) {
                    ExpoArticleDetailActivity.open(this, articlePreNext.getId(), type);
                }
                break;
            case R.id.tv_jb_btn:
                if (!checkLogin()) {
                    return;
                }

                forward(ReportActivity.class);
                break;
        }
    }

    /**
     * The dialog shown here is closed only inside fetchCollectZan's callbacks, which is why both
     * outcomes below call it. ARTICLE_TYPE_ACTIVITY uses the activity endpoint, and every other
     * type uses the article endpoint. Both paths share one callback.
     */
    private void fetchDetail() {
        showDialog();
        ApiSubscriberCallBack<BaseResponse<ArticleDetail>> callback = new ApiSubscriberCallBack<BaseResponse<ArticleDetail>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleDetail> response) {
                // On a non-success response the placeholder from onCreate stays on screen, but the
                // collect and like state is still fetched.
                if (response.isSuccess()) {
                    initDetailUI(response.getData());
                } else {
                    mActivity.toasty(response.getMessage());
                }

                fetchCollectZan();
            }

            @Override
            public void onFailure(Throwable e) {
                fetchCollectZan();

                mActivity.toasty("获取详情失败: " + e.getLocalizedMessage());
            }
        };
        if (type == AppConstants.ARTICLE_TYPE_ACTIVITY) {
            ApiManager.getInstance().getApiService()
                    .getActivityDetail(getArticleId())
                    .compose(RxUtil.<BaseResponse<ArticleDetail>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else {
            ApiManager.getInstance().getApiService().getArticleDetail(getArticleId())
                    .compose(RxUtil.<BaseResponse<ArticleDetail>>applySchedulers())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    /**
     * Returns 0 when the extra is missing, and that 0 is then sent in every request.
     */
    private int getArticleId() {
        return getIntent().getIntExtra("articleId", 0);
    }

    /**
     * Maps the display type to the collect type used by fetchCollectZan, collectNews and
     * cancelCollectNews, so that all three refer to the same record.
     */
    private int getCType() {
        return type == AppConstants.ARTICLE_TYPE_ACTIVITY ? AppConstants.COLLECT_TYPE_EXPO_ACTIVITY
                : AppConstants.COLLECT_TYPE_EXPO_ZIXUN;
    }

    /**
     * Also ends the loading state that fetchDetail started. A success response with null data
     * leaves the star, the like count and collected unchanged.
     */
    private void fetchCollectZan() {
        ApiManager.getInstance().getApiService()
                .getCollectZan(LoginUserMgr.getInstance().getLoginUserId()
                        , String.valueOf(getArticleId()), getCType())
                .compose(RxUtil.<BaseResponse<CollectZanStatus>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<CollectZanStatus>>() {
                    @Override
                    public void onSuccess(BaseResponse<CollectZanStatus> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                collected = response.getData().isCollect();
                                updateCollect();

                                updateZan(response.getData().isZan(), response.getData().getArticle_count());
                            }
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取资讯收藏、赞状态失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * The payload copies the pictures, content and title from article plus today's date. If the
     * detail never loaded, these come from the empty placeholder.
     */
    private void collectNews() {
        showDialog();

        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("images", article.getPictures());
        stringObjectHashMap.put("descp", article.getContent());
        stringObjectHashMap.put("title", article.getTitle());
        stringObjectHashMap.put("times", DateUtil.getToday());

        ApiManager.getInstance().getApiService()
                .collect(LoginUserMgr.getInstance().getLoginUserId()
                        , String.valueOf(getArticleId()), getCType(), stringObjectHashMap)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            collected = true;
                            updateCollect();
                        } else {
                            // Code 20012 shows a fixed failure toast. Code 20011 is handled like
                            // success: collected becomes true and the star fills. Any other code
                            // shows the server message and leaves the state as it was.
                            if (response.getCode() == 20012) {
                                toasty("收藏失败");
                            } else if (response.getCode() == 20011) {
                                collected = true;
                                updateCollect();
                            } else {
                                mActivity.toasty(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("资讯收藏失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Mirrors collectNews with no payload, and on success clears collected so the next click sends
     * a collect request again.
     */
    private void cancelCollectNews() {
        showDialog();
        ApiManager.getInstance().getApiService()
                .cancelCollect(LoginUserMgr.getInstance().getLoginUserId()
                        , String.valueOf(getArticleId()), getCType())
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            collected = false;
                            updateCollect();
                        } else {
                            // Code 20015 shows a fixed failure toast, while other codes show the
                            // server message. collected is left unchanged in both cases.
                            if (response.getCode() == 20015) {
                                toasty("取消收藏失败");
                            } else {
                                mActivity.toasty(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("取消收藏资讯失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sends only the user and article id, with no collect type. The button is then set from the
     * returned opt flag and count instead of being toggled locally, so repeated clicks show
     * whatever state the server reports.
     */
    private void zanNews() {
        showDialog();
        ApiManager.getInstance().getApiService()
                .zan(LoginUserMgr.getInstance().getLoginUserId()
                        , String.valueOf(getArticleId()))
                .compose(RxUtil.<BaseResponse<Zan>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<Zan>>() {
                    @Override
                    public void onSuccess(BaseResponse<Zan> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                updateZan(response.getData().isOpt(), response.getData().getArticle_count());
                            }
                        } else {
                            // Code 20010 shows a fixed failure toast, and other codes show the
                            // server message.
                            if (response.getCode() == 20010) {
                                toasty("操作失败");
                            } else {
                                mActivity.toasty(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("赞资讯失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Before the detail loads this is the placeholder's title.
     */
    @Override
    protected String getShareSubject() {
        return article.getTitle();
    }

    /**
     * Turns the article's link into a full web address through ExpoUtil.fullWebUrl.
     */
    @Override
    protected String getShareContent() {
        return ExpoUtil.fullWebUrl(article.getLinkurl());
    }
}
