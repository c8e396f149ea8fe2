/*
 * Builds the home screen: a swipe-refresh list with an optional banner header from BannerMgr and a
 * body of typed rows that updateIndexUI rebuilds from scratch and hands to HomeAdapter. A refresh
 * calls loadDatas, which fetches the index data and then starts supplier, activity and buy-list
 * requests plus a two-step fetchCommon chain. Each callback stores its piece in a field and
 * rebuilds the whole list, so rows fill in as responses arrive in any order. EventBus events,
 * lifecycle callbacks and a first-launch gift check (which can show one of three dialogs) drive
 * the rest.
 */
package com.garredor.activity.main;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseFragment;
import com.cc.bean.BaseViewType;
import com.cc.bean.KeyValueBean;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.b2b.VRActivity;
import com.garredor.activity.b2b.product.ProductActivity;
import com.garredor.activity.b2b.purchase.PurchaseActivity;
import com.garredor.activity.expo.VisitCardActivity;
import com.garredor.activity.expo.supplier.SupplierActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.cdk.CdkActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.adapter.HomeAdapter;
import com.garredor.bean.IndexData;
import com.garredor.bean.entity.Article;
import com.garredor.bean.entity.B2BBuy;
import com.garredor.bean.entity.Exhibition;
import com.garredor.bean.entity.ExpoType;
import com.garredor.bean.entity.Gift;
import com.garredor.bean.entity.IndexIndustryFooter;
import com.garredor.bean.entity.IndexIndustryHeader;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.bean.entity.InnderAdvNode;
import com.garredor.bean.entity.Product;
import com.garredor.bean.entity.Purchase;
import com.garredor.bean.entity.WebViewVideoLink;
import com.garredor.common.VersionUpdateHelper;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.core.UrlConstants;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnMyItemClickListener;
import com.garredor.utils.BannerGlideImageLoader;
import com.garredor.utils.BannerMgr;
import com.garredor.utils.ExpoMgr;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;
import com.garredor.utils.MessageCheckHelper;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own refresh, item-click, banner-click and message-status listener, so each
 * of those callbacks lands in a method below.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMyItemClickListener,
        OnBannerListener, MessageCheckHelper.MessageChangedListener {

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Unread-message badge; onResume and messageStatusChanged toggle it between VISIBLE and GONE.
     */
    @BindView(R.id.iv_message_more_hint)
    ImageView ivMessageHit;
    private HomeAdapter mAdapter;

    private List<Gift> gifts;
    private AlertDialog mAlertDialog;
    /**
     * Row list reused across rebuilds: updateIndexUI clears it, refills it and passes it to the
     * adapter each time.
     */
    private List<BaseViewType> datas = new ArrayList<>();
    /**
     * Set by queryActivity and null until that succeeds; it is passed into the exhibition row on
     * every rebuild.
     */
    private List<Article> articles;
    /**
     * Untyped list from the first fetchCommon step; elements arrive as Gson maps and are converted
     * to Product on each rebuild.
     */
    private List products;
    /**
     * Untyped list from the second fetchCommon step; at most three map elements become
     * IndustryNews rows.
     */
    private List news;
    private Banner mBanner;
    /**
     * Latest index response. loadDatas replaces it wholesale, then queryBestGys sets its supplier
     * list afterwards, so a null here is replaced by an empty IndexData before use.
     */
    private IndexData indexData;

    /**
     * Filled by queryBuyList and handed to the purchase row by reference; it is cleared and
     * refilled only when that request succeeds.
     */
    private List<IndexData.BuyBean> buyBeanList = new ArrayList<>();

    @OnClick({R.id.tv_visit_card_btn, R.id.layout_navi_message})
    public void onBtnClick(View v) {
        // The visit-card button sends logged-out users to login. The message entry relies on
        // checkLogin of the host, so the host activity must be a BaseAppActivity or the cast
        // fails.
        switch (v.getId()) {
            case R.id.tv_visit_card_btn:
                if (LoginUserMgr.getInstance().isLogin()) {
                    mActivity.forward(VisitCardActivity.class);
                } else {
                    mActivity.forward(LoginActivity.class);
                }

                break;
            case R.id.layout_navi_message:
                if (!((BaseAppActivity) mActivity).checkLogin())
                    return;
                mActivity.forward(MessageActivity.class);
                break;
        }


    }


    @Override
    protected int getInflaterId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setAutoLoadMore(false);
        mAdapter = new HomeAdapter(mActivity);
        mAdapter.setMyItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        setupBanner();

        updateIndexUI();
        onRefresh();

        fetchGift();

        VersionUpdateHelper.getInst().initWithContext(mActivity);
        VersionUpdateHelper.getInst().getAppVersion(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerRefresh(MessageEvent messageEvent) {
        switch (messageEvent.getFlag()) {
            case AppConstants.BANNER_TYPE_HOME:
                setupBanner();
                break;
            case AppConstants.ADV_TYPE_HOME:
                updateIndexUI();
                break;
        }
    }

    /**
     * Can be called repeatedly. The old header is removed first so headers don't stack. If the new
     * banner list is empty, no header is added, so the banner simply disappears.
     */
    private void setupBanner() {
        List<com.garredor.bean.entity.Banner> bannerList = BannerMgr.getInstance().getHomeBanners();

        if (mRecyclerView.getHeaderItemCount() > 0 && mBanner != null)
            mRecyclerView.removeHeaderView(mBanner);

        if (bannerList != null && !bannerList.isEmpty()) {
            // Inflated with no parent, which is why explicit RecyclerView layout params are set
            // just below before it is added as a header.
            mBanner = (Banner) LayoutInflater.from(mActivity).inflate(R.layout.view_banner, null);
            // The banner height is the screen width divided by BANNER_RATIO. For example, a
            // 1080-pixel-wide screen gives a height of about 388 pixels.
            int height = (int) (DeviceInfo.getScreenWidth(mActivity) / AppConstants.BANNER_RATIO);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(DeviceInfo.getScreenWidth(mActivity), height);
            mBanner.setLayoutParams(layoutParams);
            mRecyclerView.addHeaderView(mBanner);
            mBanner.setOnBannerListener(this);
            mBanner.setImageLoader(new BannerGlideImageLoader());
            mBanner.setImages(bannerList);
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.start();
        }
    }

    @Override
    public void OnBannerClick(int i) {
        com.garredor.bean.entity.Banner bean = BannerMgr.getInstance().getHomeBanners().get(i);
        WebViewActivity.openUrl(mActivity, bean.getTitle(), bean.getLink());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mBanner != null) {
            if (hidden) {
                mBanner.stopAutoPlay();
                mAdapter.stopAnimation();
            } else {
                mBanner.startAutoPlay();
                mAdapter.startAnimation();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard keeps unregister from running for an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null)
            mBanner.startAutoPlay();

        delayStartAnimation();

        MessageCheckHelper.getInst().setListener(this);
        if (MessageCheckHelper.getInst().isInitialized()) {
            if (MessageCheckHelper.getInst().isHasNewMessage()) {
                ivMessageHit.setVisibility(View.VISIBLE);
            } else {
                ivMessageHit.setVisibility(View.GONE);
            }
        } else {
            MessageCheckHelper.getInst().doCheck();
        }

    }

    /**
     * Polls once a second: if the adapter reports that its animation did not start, the same
     * delayed check is posted again, with no limit on retries.
     */
    private void delayStartAnimation() {
        if (mAdapter != null) {
            mRecyclerView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!mAdapter.startAnimation())
                        delayStartAnimation();
                }
            }, 1000l);
        }
    }

    @Override
    public void onPause() {
        // Stops autoplay and animation, and drops the message listener so the badge isn't updated
        // while the fragment is paused.
        super.onPause();
        if (mBanner != null)
            mBanner.stopAutoPlay();
        if (mAdapter != null)
            mAdapter.stopAnimation();

        MessageCheckHelper.getInst().setListener(null);
    }

    /**
     * Rebuilds every row from the current fields, in this order: the expo, purchasing and industry
     * button groups; the exhibition block; an optional ad; the purchase block; the industry
     * header; up to three news rows; the industry footer; and a last optional ad. Any response
     * callback may call it, so it must not depend on which requests have finished.
     */
    private void updateIndexUI() {
        // Keeps the getters below usable on the first call, before any response has arrived.
        if (indexData == null)
            indexData = new IndexData();

        datas.clear();

        //展会
        ExpoType type0 = new ExpoType(AppConstants.HOME_VIEW_TYPE_BTN, ExpoType.TYPE_EXPO, R.mipmap.line_top, "展会", R.drawable.top_round_corner_shade_style);
        List<KeyValueBean> btns0 = new ArrayList<>(4);
        btns0.add(ExpoUtil.wrapWebViewKeyValue("展商搜索", R.mipmap.ex_search, AppConstants.WB_URL_ZSSS));
        btns0.add(ExpoUtil.wrapWebViewKeyValue("参观导览", R.mipmap.ex_cgdl_orange, UrlConstants.WEB_BASE_URL + "daolan"));
        btns0.add(ExpoUtil.wrapWebViewKeyValue("观展预登记", R.mipmap.ex_pre_reg, AppConstants.WB_URL_YUDENGJI));
        btns0.add(ExpoUtil.wrapWebViewKeyValue("同期活动", R.mipmap.ex_period_activity, "http://meeting.expo.example/meeting"));
        type0.setBtns(btns0);

        datas.add(type0);

        //采购
        ExpoType type = new ExpoType(AppConstants.HOME_VIEW_TYPE_BTN, ExpoType.TYPE_CAIGOU, R.mipmap.line_middle, "采购",
                R.drawable.style_list_cell_default_white_press_light_gray_selector);
        List<KeyValueBean> btns = new ArrayList<>(4);
        btns.add(new KeyValueBean("产品", R.mipmap.cg_product, ProductActivity.class));
        btns.add(new KeyValueBean("供应商", R.mipmap.cg_supplier, SupplierActivity.class));
        btns.add(new KeyValueBean("求购", R.mipmap.cg_qiugou, PurchaseActivity.class));
        btns.add(new KeyValueBean("VR", R.mipmap.cg_vr, VRActivity.class));
        type.setBtns(btns);

        datas.add(type);


        //行业
        ExpoType type1 = new ExpoType(AppConstants.HOME_VIEW_TYPE_BTN, ExpoType.TYPE_TRADE, R.mipmap.line_bottom_blue, "行业",
                R.drawable.bottom_round_corner_shade_style);
        List<KeyValueBean> btns1 = new ArrayList<>(4);
        // The tab numbers passed on don't follow button order: activity opens tab 3 and live opens
        // tab 2, while news and meetings open tabs 0 and 1.
        btns1.add(wrapTradeBtnBean("资讯", R.mipmap.hy_infos, 0));
        btns1.add(wrapTradeBtnBean("会议", R.mipmap.hy_meeting, 1));

        btns1.add(wrapTradeBtnBean("活动", R.mipmap.hy_activity, 3));
        btns1.add(wrapTradeBtnBean("直播", R.mipmap.hy_live, 2));
        type1.setBtns(btns1);

        datas.add(type1);

        //展会信息
        Exhibition exhibition = new Exhibition();
        exhibition.setExhibitions(indexData.getExhibition());
        exhibition.setIndustryLogos(indexData.getIndustry_logo());
        exhibition.setIndustryImageFonts(indexData.getIndustry_image_font());
        exhibition.setVideo(indexData.getVideo_url());
        exhibition.setArticles(articles);
        datas.add(exhibition);

        //添加广告
        InnderAdvNode homeTop = EXApp.getEXApp().getAdvertisement(1);
        // The ad row is added only when the app holds an advertisement for this slot; otherwise
        // the list simply has no row here.
        if (homeTop != null) {
            datas.add(new WebViewVideoLink(homeTop.getResource(), AppConstants.HOME_VIEW_TYPE_ADV_MIDDLE, homeTop.getLink_url()));
        }

        //采购信息
        Gson gson = new Gson();
        Purchase purchase = new Purchase();
        purchase.setPurchases(indexData.getPurchase());

        purchase.setBuyList(buyBeanList);
        purchase.setSuppliers(indexData.getSupplier());
        List<Product> productList = new ArrayList<>();
        // Gson turns an untyped List into LinkedTreeMap elements, so each map is serialized back
        // to JSON and parsed as Product. Elements that aren't maps are dropped.
        if (products != null && !products.isEmpty()) {
            for (Object obj : products) {
                if (obj instanceof LinkedTreeMap) {
                    Product node = gson.fromJson(gson.toJson(obj), Product.class);
                    productList.add(node);
                }
            }
        }
        purchase.setProducts(productList);

        datas.add(purchase);

        //行业新闻头
        IndexIndustryHeader industryHeader = new IndexIndustryHeader();
        industryHeader.setIndustryList(indexData.getIndustry());
        datas.add(industryHeader);

        //行业新闻内容，最多显示三条
        if (news != null && !news.isEmpty()) {
            int size = 0;
            for (Object obj : news) {
                if (size >= 3)
                    break;
                if (obj instanceof LinkedTreeMap) {
                    size++;
                    String json = gson.toJson(obj);
                    IndustryNews news = gson.fromJson(json, IndustryNews.class);
                    datas.add(news);
                }
            }
        }

        //行业新闻尾
        IndexIndustryFooter industryFooter = new IndexIndustryFooter();
        industryFooter.setLive(indexData.getLive());
        datas.add(industryFooter);

        //添加广告
        InnderAdvNode industryEnd = EXApp.getEXApp().getAdvertisement(5);
        if (industryEnd != null) {
            datas.add(new WebViewVideoLink(industryEnd.getResource(), AppConstants.HOME_VIEW_TYPE_ADV_BOTTOM, industryEnd.getLink_url()));
        }

        // The adapter receives the same list object that the next rebuild will clear and refill.
        mAdapter.fillDatas(datas);
    }

    /**
     * Builds an industry button that opens IndustryFragment with a single argument, selectedTab,
     * which chooses the tab it opens on.
     */
    private KeyValueBean wrapTradeBtnBean(String title, int resId, int selectedTab) {
        KeyValueBean bean = new KeyValueBean(title, resId, IndustryFragment.class);
        Map<String, Object> args = new HashMap<>(1);
        args.put("selectedTab", selectedTab);
        bean.setArgs(args);
        return bean;
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDatas();
            }
        }, 200L);
    }

    private void loadDatas() {
        // The spinner turned on here is turned off only by the last fetchCommon step, and both the
        // success and failure paths below reach that chain.
        mRefreshLayout.setRefreshing(true);

        ApiManager.getInstance().getApiService().getIndexDatas().compose(RxUtil.<BaseResponse<IndexData>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<IndexData>>() {
                    @Override
                    public void onSuccess(BaseResponse<IndexData> response) {
                        if (response.isSuccess()) {
                            // Replaces indexData wholesale, so a supplier list set earlier is lost
                            // until queryBestGys, started below, sets it again.
                            indexData = response.getData();
                            updateIndexUI();

                            // Stored in a static field on EXApp and announced with a sticky event,
                            // so a subscriber that registers later still receives the notice.
                            EXApp.cooperateMedia = response.getData().getMedia_image();

                            EventBus.getDefault().postSticky(new MessageEvent(AppConstants.EVENT_MSG_FLAG_MEDIA_DATA_NOTIFY, "合作媒体"));
                        } else {
                            mActivity.toasty(response.getMessage());
                        }

                        // These run whether the index request succeeded or not. Their responses
                        // may arrive in any order, and each one triggers its own rebuild.
                        queryBestGys();
                        queryActivity();
                        queryBuyList();
                        fetchCommon(0);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure only the fetchCommon chain runs, so the spinner still gets
                        // turned off.
                        fetchCommon(0);
                    }
                });


    }

    private void queryBuyList() {
        HashMap<String, Object> root = new HashMap<>();
        // Sends an empty filter map. On success every B2BBuy becomes a BuyBean that keeps only its
        // title and has an empty link.
        ApiManager.getInstance().getCPhIApiService().buyList(root, 0, 20).compose(RxUtil.<BaseResponse<List<B2BBuy>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BBuy>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<B2BBuy>> response) {
                        if (response.isSuccess()) {
                            buyBeanList.clear();

                            // A null data list counts as empty, so buyBeanList ends up cleared and
                            // the purchase row shows no buy entries.
                            for (B2BBuy buy : response.getData() != null ? response.getData() : new ArrayList<B2BBuy>()) {
                                IndexData.BuyBean buyBean = new IndexData.BuyBean();
                                buyBean.setTitle(buy.getTitle());
                                buyBean.setLink("");
                                buyBeanList.add(buyBean);
                            }

                            updateIndexUI();
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }


    private void queryBestGys() {
        ApiManager.getInstance().getApiService().getIndexBestGys().compose(RxUtil.<BaseResponse<List<IndexData.SupplierBean>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<IndexData.SupplierBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<IndexData.SupplierBean>> response) {
                        if (response.isSuccess()) {
                            // Guards against indexData being null, which happens when the index
                            // response had no data.
                            if (indexData == null)
                                indexData = new IndexData();

                            indexData.setSupplier(response.getData());
                            updateIndexUI();
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mActivity.toasty("获取优质供应商失败");
                    }
                });
    }

    private void queryActivity() {
        ApiManager.getInstance().getApiService().queryActivity("1", 0, 20).compose(RxUtil.<BaseResponse<List<Article>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Article>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Article>> response) {
                        if (response.isSuccess()) {
                            articles = response.getData();
                            updateIndexUI();
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mActivity.toasty("获取活动失败");
                    }
                });
    }

    // Loads each type in turn; the refresh indicator stops after the last one.
    private void fetchCommon(int index) {
        final String[] types = new String[]{
                "products_index",
                "news_index"
        };


        // Worked chain: fetchCommon(0) stores products, and since 0 is not the last index it calls
        // fetchCommon(1). That call stores news, and because 1 equals types.length - 1 it stops
        // the spinner. Failures advance the chain in the same way.
        ApiManager.getInstance().getApiService().commonApi(types[index], 0, 1, 5)
                .compose(RxUtil.<BaseResponse<BaseResponse<List>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<BaseResponse<List>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseResponse<List>> response) {
                        if (response.isSuccess()) {
                            // When the inner response has no data, the previous products or news
                            // list is kept, but the list is still rebuilt.
                            List datas = response.getData() == null ? null : response.getData().getData();
                            if (datas != null) {
                                if (index == 0) {
                                    products = datas;
                                } else if (1 == index) {
                                    news = datas;
                                }
                            }

                            updateIndexUI();
                        } else {
                            mActivity.toasty(response.getMessage());
                        }

                        if (index == types.length - 1)
                            mRefreshLayout.setRefreshing(false);
                        else
                            fetchCommon(index + 1);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (index == types.length - 1)
                            mRefreshLayout.setRefreshing(false);
                        else
                            fetchCommon(index + 1);
                    }
                });

    }

    private void fetchGift() {
        // On the first entry into main the flag is set and the check runs whether or not the user
        // is logged in. On later entries it runs only for a logged-in user whose gift has not been
        // checked yet.
        boolean enterExpo = ExpoMgr.getInstance().getFirstEnterMain();
        if (!enterExpo) {
            // The flag is set before the request, so a failed first check is not retried on a
            // later entry.
            ExpoMgr.getInstance().setFirstEnterMain(true);
            checkGift();
        } else {
            if (!LoginUserMgr.getInstance().giftChecked() && LoginUserMgr.getInstance().isLogin()) {
                checkGift();
            }
        }
    }

    private void checkGift() {
        // Once this request succeeds, logged-in users go on to fetch their gift, and others see
        // the thanks dialog that invites them to log in. A failure or an unsuccessful response
        // shows nothing.
        ApiManager.getInstance().getApiService().getActivityTime().compose(RxUtil.<BaseResponse<BaseResponse<List>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<BaseResponse<List>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseResponse<List>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (LoginUserMgr.getInstance().isLogin()) {

                                fetchGiftPri();
                            } else {
                                showThanks4Download();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }


    private void fetchGiftPri() {
        // The gift is marked as checked before the request is sent, so fetchGift skips it later
        // even if this request fails.
        LoginUserMgr.getInstance().setGiftChecked(true);

        ApiManager.getInstance().getApiService().getGift(LoginUserMgr.getInstance().getLoginUserId()).compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isSuccess()) {

                            Gift gift = null;
                            // Only the first map element of the data list is parsed as a Gift. If
                            // there is none, no dialog appears.
                            if (response.getData() instanceof List) {
                                List<Object> data = (List<Object>) response.getData();
                                for (Object obj : data) {
                                    if (obj instanceof LinkedTreeMap) {
                                        String json = new Gson().toJson(obj);
                                        gift = new Gson().fromJson(json, Gift.class);
                                        break;
                                    }
                                }
                            }

                            if (gift != null)
                                showConfiguation(gift.getGift_name());
                        } else if (response.getCode() == 22222) {
                            showThanks4DownloadFinished();
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }


    /**
     * Shows the gift name in a dialog. mAlertDialog holds whichever dialog was shown last, so the
     * button here can dismiss it; each of the three dialog methods overwrites that field.
     */
    private void showConfiguation(String name) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.dialog_congradulations, null);
        Button btnIm = v.findViewById(R.id.btn_im_check);
        TextView tvGift = v.findViewById(R.id.tv_gift);
        tvGift.setText(name);
        btnIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlertDialog != null)
                    mAlertDialog.dismiss();

                // Opening the code page requires the phone-state permission. Without it, the
                // permission is requested and MainActivity opens the page once it is granted.
                if (!mActivity.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    mActivity.requestPhonePermission();
                } else {
                    mActivity.forward(CdkActivity.class);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setView(v);
        mAlertDialog = builder.show();
    }


    /**
     * Inflates the thanks-for-downloading layout; its button dismisses the dialog and opens login.
     */
    private void showThanks4Download() {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.dialog_thanks_download, null);
        Button btnReg = v.findViewById(R.id.btn_reg_log);
        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlertDialog != null)
                    mAlertDialog.dismiss();
                mActivity.forward(LoginActivity.class);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setView(v);
        mAlertDialog = builder.show();
    }

    /**
     * Reuses the thanks layout with its text replaced by a vouchers-gone notice and its button
     * relabelled as confirm; the button still dismisses the dialog and opens login.
     */
    private void showThanks4DownloadFinished() {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.dialog_thanks_download, null);
        Button btnReg = v.findViewById(R.id.btn_reg_log);
        TextView tvNextime = v.findViewById(R.id.tv_nextime);
        tvNextime.setText("券已经领完，敬请期待下一次活动");
        btnReg.setText("确定");
        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlertDialog != null)
                    mAlertDialog.dismiss();
                mActivity.forward(LoginActivity.class);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setView(v);
        mAlertDialog = builder.show();
    }


    @Override
    public void onMyItemGoActivityClick(Class<?> activity) {
        mActivity.forward(activity);
    }

    @Override
    public void messageStatusChanged(boolean hasNewMessage) {
        if (hasNewMessage) {
            ivMessageHit.setVisibility(View.VISIBLE);
        } else {
            ivMessageHit.setVisibility(View.GONE);
        }
    }
}
