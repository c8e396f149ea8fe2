/*
 * Shows the detail of either a supplier news item, passed whole as a serializable extra, or an
 * industry-chain item fetched by id, chosen by the type extra. The two open overloads differ only
 * in whether they put "detailId" or "data". initDetailUI reads "data" for TYPE_SUPPLIER_NEWS and
 * "detailId" for TYPE_INDUSTRY_CHAIN, so each type needs its matching overload. The share methods
 * read news or industryChain according to type and return null until an industry chain has loaded.
 */
package com.garredor.activity.expo;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.cc.widgets.NoScrollWebView;
import com.garredor.R;
import com.garredor.activity.industry.BaseShareActivity;
import com.garredor.bean.entity.CompanyNews;
import com.garredor.bean.entity.IndustryChain;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class ExpoNewsDetailActivity extends BaseShareActivity {
    /**
     * These values go in the "type" extra and select the data source in initDetailUI and in both
     * share methods.
     */
    public static final int TYPE_SUPPLIER_NEWS = 10;
    public static final int TYPE_INDUSTRY_CHAIN = 11;
    @BindView(R.id.wv_content)
    NoScrollWebView wvContent;
    private int type;
    private IndustryChain industryChain;
    private CompanyNews news;

    /**
     * Only the TYPE_INDUSTRY_CHAIN path reads "detailId", and it must parse as an int.
     */
    public static void open(final BaseActivity activity, String title, String detailId, int type) {
        Intent intent = new Intent(activity, ExpoNewsDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("detailId", detailId);
        intent.putExtra("type", type);
        activity.forward(intent);
    }

    /**
     * The cast throws ClassCastException when data is not Serializable. The TYPE_SUPPLIER_NEWS
     * path expects a CompanyNews here.
     */
    public static void open(final BaseActivity activity, String title, Object data, int type) {
        Intent intent = new Intent(activity, ExpoNewsDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("type", type);
        activity.forward(intent);
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, getIntent().getStringExtra("title"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_expo_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to TYPE_SUPPLIER_NEWS.
        type = getIntent().getIntExtra("type", TYPE_SUPPLIER_NEWS);

        initDetailUI();
    }

    private void initDetailUI() {
        // Any type other than the two constants renders nothing and starts no request.
        if (type == TYPE_SUPPLIER_NEWS) {
            // Requires the object overload of open, because the next line dereferences news.
            news = (CompanyNews) getIntent().getSerializableExtra("data");
            addTextViewByIdAndStr(R.id.tv_news_title, news.getTitle());
            addTextViewByIdAndStr(R.id.tv_news_time, news.getEdittime());
            ExpoUtil.setUpWebView(this, wvContent, news.getContent());
        } else if (type == TYPE_INDUSTRY_CHAIN) {
            fetchIndustryChainDetail();
        }
    }

    private void fetchIndustryChainDetail() {
        showDialog();

        // Integer.parseInt throws NumberFormatException for a null or non-numeric detailId, and
        // this happens after the dialog is shown.
        ApiManager.getInstance().getApiService()
                .getIndustryChainDetail(Integer.parseInt(getDetailId()))
                .compose(RxUtil.<BaseResponse<IndustryChain>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<IndustryChain>>() {
                    @Override
                    public void onSuccess(BaseResponse<IndustryChain> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // This field is set only on success.
                            industryChain = response.getData();
                            addTextViewByIdAndStr(R.id.tv_news_title, industryChain.getTitle());
                            addTextViewByIdAndStr(R.id.tv_news_time, industryChain.getCreated_at());
                            ExpoUtil.setUpWebView(mActivity, wvContent, industryChain.getContent());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取全产业链详情失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private String getDetailId() {
        return getIntent().getStringExtra("detailId");
    }

    @Override
    protected String getShareSubject() {
        // For the industry-chain type, returns null until the fetch succeeds.
        if (type != TYPE_SUPPLIER_NEWS && industryChain == null) {
            return null;
        }
        return type == TYPE_SUPPLIER_NEWS ? news.getTitle() : industryChain.getTitle();
    }

    @Override
    protected String getShareContent() {
        // Uses the same guard as getShareSubject, then turns the chosen link into a full web
        // address through ExpoUtil.fullWebUrl.
        if (type != TYPE_SUPPLIER_NEWS && industryChain == null) {
            return null;
        }
        return ExpoUtil.fullWebUrl(type == TYPE_SUPPLIER_NEWS ? news.getLinkurl() : industryChain.getLinkurl());
    }
}
