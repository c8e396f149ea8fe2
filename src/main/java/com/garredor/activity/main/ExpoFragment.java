/*
 * Expo tab list. It shows fixed button groups, loaded activities and articles, ads and shared
 * media data in one recycler view, with an optional banner header. initView sets up the list and
 * the banner, draws the static sections at once, then starts a refresh. A refresh chains two
 * requests, activities then articles. Each success stores its list and rebuilds the whole list
 * through updateExpoUI. EventBus messages rebuild the banner or the list while the view exists.
 * Banner autoplay follows hide, show, pause and resume.
 */
package com.garredor.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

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
import com.garredor.activity.expo.ExpoSearchActivity;
import com.garredor.activity.expo.VisitCardActivity;
import com.garredor.activity.user.InvoiceEditActivity;
import com.garredor.activity.user.InvoiceListActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.adapter.ExpoAdapter;
import com.garredor.bean.entity.Article;
import com.garredor.bean.entity.ExpoArticle;
import com.garredor.bean.entity.ExpoEightBtns;
import com.garredor.bean.entity.ExpoType;
import com.garredor.bean.entity.InnderAdvNode;
import com.garredor.bean.entity.WebViewVideoLink;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.core.UrlConstants;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnMyItemClickListener;
import com.garredor.utils.BannerGlideImageLoader;
import com.garredor.utils.BannerMgr;
import com.garredor.utils.ExpoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
                                                          OnBannerListener, OnMyItemClickListener {
  @BindView(R.id.et_search_keyword)
  EditText etSearch;
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.recyclerview)
  SwipeMenuRecyclerView mRecyclerView;
  /**
   * Created in setupBanner and stays null until expo banners have been shown.
   */
  private Banner mBanner;

  /**
   * Both lists stay null until their first successful response. They are kept between rebuilds, so
   * a rebuild triggered by an event still shows the last loaded data.
   */
  private List<Article> activities;
  private List<Article> articles;

  private ExpoAdapter mAdapter;
  /**
   * One list reused for every rebuild and handed to the adapter.
   */
  private List<BaseViewType> datas = new ArrayList<>();

  @Override
  protected int getInflaterId() {
    return R.layout.fragment_expo;
  }
  @OnClick({R.id.et_search_keyword,R.id.layout_expo_search,
            R.id.tv_expo_message_btn,R.id.tv_expo_visit_card_btn})
  public void onBtnClick(View v){
    switch (v.getId()){
      case R.id.tv_expo_message_btn:{
        // The message screen needs a login. The cast requires the host activity to be a
        // BaseAppActivity.
        if (!((BaseAppActivity) mActivity).checkLogin()) return;
        mActivity.forward(MessageActivity.class);
      }
      break;
      // Tapping the search field or its surrounding layout opens the same search screen.
      case R.id.layout_expo_search:
      case R.id.et_search_keyword:
        mActivity.forward(ExpoSearchActivity.class);
        break;
      case R.id.tv_expo_visit_card_btn:
        mActivity.forward(VisitCardActivity.class);
        break;
    }
  }

  @Override
  protected void initView() {
    // Not focusable, so a tap fires the click handler and opens the search screen instead of
    // bringing up the keyboard.
    etSearch.setFocusable(false);
    AppUtil.initRefreshRecyclerView(mActivity,mRefreshLayout,mRecyclerView);
    mRefreshLayout.setOnRefreshListener(this);
    // Only one page of up to 20 items is requested per refresh, so load-more is turned off.
    mRecyclerView.setAutoLoadMore(false);
    mAdapter = new ExpoAdapter(mActivity);
    mAdapter.setMyItemClickListener(this);
    mRecyclerView.setAdapter(mAdapter);

    // The banner and the static sections are drawn before the network refresh starts, so the list
    // is not empty while the requests run.
    setupBanner();
    updateExpoUI();
    onRefresh();
  }

  private void updateExpoUI(){
    // Cleared first because each call rebuilds every section; without this, repeated rebuilds
    // would stack duplicate sections.
    datas.clear();
    //上半年
    boolean first_half_year = (Calendar.getInstance().get(Calendar.MONTH) + 1 <= 6);
    /************************** 我是观众 **************************/
    ExpoType first = new ExpoType(AppConstants.EXPO_VIEW_TYPE_BTN,
                                  ExpoType.TYPE_AUDIENCE,
                                  R.mipmap.line_top,"我是\n观众", R.drawable.top_round_corner_shade_style);
    List<KeyValueBean> audience = new ArrayList<>();
    // first_half_year adds 1 to Calendar's zero-based month. June gives 5+1=6, which passes the
    // check and picks the first label. July gives 7 and picks the second.
    audience.add(ExpoUtil.wrapWebViewKeyValue(first_half_year ? "观展预登记" : "为何参观",
                                                R.mipmap.ex_canguan, "https://www.expo-site.example/visit/why"));
    audience.add(ExpoUtil.wrapWebViewKeyValue("展商搜索", R.mipmap.ex_zs_search, "http://exhibitors.expo-site.example/"));
    audience.add(ExpoUtil.wrapWebViewKeyValue("展会议程", R.mipmap.ex_metting_richeng, UrlConstants.WEB_BASE_URL+"why_join_exhibition?pro_url=join_date"));
    audience.add(ExpoUtil.wrapWebViewKeyValue("观众\n邀请函", R.mipmap.ex_yaoqinghan, "http://invite.expo-cloud.example/home/yqh/index/source/app"));
    first.setBtns(audience);
    datas.add(first);
    /************************** 我是展商 **************************/
    ExpoType second = new ExpoType(AppConstants.EXPO_VIEW_TYPE_BTN,
                                   ExpoType.TYPE_EXHIBITOR,
                                   R.mipmap.line_bottom_blue,"我是\n展商", R.drawable.bottom_round_corner_shade_style);

    List<KeyValueBean> exhibitors = new ArrayList<>();
    exhibitors.add(ExpoUtil.wrapWebViewKeyValue("整合营销", R.mipmap.ex_yingxiao, "https://files.expo-storage.example/pdf/zhyx_2020.pdf"));
    exhibitors.add(ExpoUtil.wrapWebViewKeyValue(first_half_year ? "展商手册" : "为何参展", R.mipmap.ex_canzhan, "https://www.expo-site.example/exhibit/why"));
    // This entry holds an activity class instead of a URL, so its click arrives in
    // onMyItemGoActivityClick.
    exhibitors.add(new KeyValueBean("开票信息", R.mipmap.ex_kaipiao, InvoiceEditActivity.class));
    exhibitors.add(ExpoUtil.wrapWebViewKeyValue("展商\n邀请函", R.mipmap.ex_zhanshang, "http://invite.expo-cloud.example/home/yqh/index/source/app"));
    second.setBtns(exhibitors);
    datas.add(second);
    /************************** 会展活动 **************************/
    if (activities != null && !activities.isEmpty()){
      datas.add(new ExpoArticle(AppConstants.EXPO_VIEW_TYPE_ACTIVITY,activities));
    }

    /************************** 入口 **************************/
    List<KeyValueBean> cphi = new ArrayList<>();
    // This entry group is wrapped in ExpoEightBtns instead of ExpoType.
    cphi.add(ExpoUtil.wrapWebViewKeyValue("预约会谈", R.mipmap.ex_huitan, "https://meetings.expo-site.example/"));
    cphi.add(ExpoUtil.wrapWebViewKeyValue("展商名单", R.mipmap.ex_mingdan, "http://exhibitors.expo-site.example/"));
    cphi.add(ExpoUtil.wrapWebViewKeyValue("参观导览", R.mipmap.ex_daolan, UrlConstants.WEB_BASE_URL+"daolan"));
    cphi.add(ExpoUtil.wrapWebViewKeyValue("交通住宿", R.mipmap.ex_zhusu, UrlConstants.WEB_BASE_URL+"why_join_exhibition?pro_url=touristLodging"));
    datas.add(new ExpoEightBtns(cphi));
    /************************** 广告位1 **************************/
    InnderAdvNode advMiddle = EXApp.getEXApp().getAdvertisement(2);
    // The app holds ads by slot number; slot 2 goes into the middle of the list and is skipped
    // when the app has none.
    if (advMiddle != null) {
      datas.add(new WebViewVideoLink(advMiddle.getResource(), AppConstants.EXPO_VIEW_TYPE_MIDDLE_ADV_IMAGE,
        advMiddle.getLink_url()));
    }
    /************************** 行业资讯 **************************/
    if (articles != null && !articles.isEmpty()){
      datas.add(new ExpoArticle(AppConstants.EXPO_VIEW_TYPE_ARTICLE,articles));
    }
    /************************** 媒体合作 **************************/
    if (EXApp.cooperateMedia != null) {
      // A static item shared through the app class and added as is; the media notify event
      // rebuilds the list, so it appears once set.
      datas.add(EXApp.cooperateMedia);
    }

    /************************** 广告位2 **************************/
    InnderAdvNode advBottom = EXApp.getEXApp().getAdvertisement(6);
    if (advBottom != null) {
      datas.add(new WebViewVideoLink(advBottom.getResource(), AppConstants.EXPO_VIEW_TYPE_BOTTOM_ADV_IMAGE,
        advBottom.getLink_url()));
    }

    // The order in which sections were added is the order shown: audience, exhibitor, activities,
    // entries, middle ad, articles, media, bottom ad.
    mAdapter.fillDatas(datas);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBannerRefresh(MessageEvent messageEvent){
    // A banner event rebuilds only the header; a media event rebuilds only the list.
    if (messageEvent.getFlag() == AppConstants.BANNER_TYPE_EXPO){
      setupBanner();
    }else if (messageEvent.getFlag() == AppConstants.EVENT_MSG_FLAG_MEDIA_DATA_NOTIFY){
      updateExpoUI();
    }
  }

  private void setupBanner(){
    List<com.garredor.bean.entity.Banner> expoBanners = BannerMgr.getInstance().getExpoBanners();
    // Any old banner header is removed first, so repeated calls do not stack headers.
    if (mRecyclerView.getHeaderItemCount() > 0 && mBanner != null){
      mRecyclerView.removeHeaderView(mBanner);
    }

    if(expoBanners == null || expoBanners.isEmpty()) return;
    mBanner =  (Banner) LayoutInflater.from(mActivity).inflate(R.layout.view_banner,null);
    // Banner height is screen width divided by BANNER_RATIO, cut down to an int; a 1080 px width
    // with a ratio of 2 would give 540 px.
    int height = (int) (DeviceInfo.getScreenWidth(mActivity) / AppConstants.BANNER_RATIO);
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
      DeviceInfo.getScreenWidth(mActivity), height);
    mBanner.setLayoutParams(layoutParams);
    mRecyclerView.addHeaderView(mBanner);
    mBanner.setOnBannerListener(this);
    mBanner.setImageLoader(new BannerGlideImageLoader());
    mBanner.setImages(expoBanners);
    mBanner.setBannerStyle(1);
    mBanner.start();
  }

  @Override
  public void OnBannerClick(int i) {
    // Position i indexes the current list from BannerMgr at click time.
    com.garredor.bean.entity.Banner banner = BannerMgr.getInstance().getExpoBanners().get(i);
    WebViewActivity.openUrl(mActivity,banner.getTitle(),banner.getLink());
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registering here and unregistering in onDestroyView ties event delivery to the view's
    // lifetime, so handlers never touch views that are gone.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The check avoids unregistering when registration never happened.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // Autoplay stops while the fragment is hidden by a show or hide transaction and restarts when
    // it is shown again.
    if (mBanner != null) {
      if (hidden) {
        mBanner.stopAutoPlay();
      } else {
        mBanner.startAutoPlay();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mBanner != null) {
      mBanner.startAutoPlay();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mBanner != null) {
      mBanner.stopAutoPlay();
    }
  }

  @Override
  public void onRefresh() {
    // The spinner and the first request start 200 ms later, run from the refresh layout's message
    // queue.
    mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        mRefreshLayout.setRefreshing(true);
        queryActivity();
      }
    },200);
  }

  private void queryActivity() {
    // Requests the first page of up to 20 activities.
    ApiManager.getInstance()
      .getApiService()
      .queryActivity("",0,20)
      .compose(RxUtil.<BaseResponse<List<Article>>>applySchedulers())
      .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Article>>>(){
        @Override
        public void onSuccess(BaseResponse<List<Article>> listBaseResponse) {
          if (listBaseResponse.isSuccess()){
            activities = listBaseResponse.getData();
            updateExpoUI();
          }else {
            mActivity.toasty(listBaseResponse.getMessage());
          }
          // Articles are always fetched next, whatever the result, so the refresh always ends in
          // queryArticles, which turns the spinner off.
          queryArticles();
        }
        @Override
        public void onFailure(Throwable t)  {
          mActivity.toasty("获取活动失败");
          queryArticles();
        }
      });
  }

  private void queryArticles() {
    ApiManager.getInstance()
      .getApiService()
      .queryArticles("1",0,20)
      .compose(RxUtil.<BaseResponse<List<Article>>>applySchedulers())
      .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Article>>>(){
        @Override
        public void onSuccess(BaseResponse<List<Article>> listBaseResponse) {
          // The spinner is stopped here in both callbacks; queryActivity leaves it running because
          // this request comes next.
          mRefreshLayout.setRefreshing(false);
          if (listBaseResponse.isSuccess()){
            articles = listBaseResponse.getData();
            updateExpoUI();
          }else {
            mActivity.toasty(listBaseResponse.getMessage());
          }
        }
        @Override
        public void onFailure(Throwable t)  {
          mRefreshLayout.setRefreshing(false);
          mActivity.toasty("获取资讯失败");
        }
      });
  }


  @Override
  public void onMyItemGoActivityClick(Class<?> activity) {
    // The invoice entry is added with the edit screen's class but opens the invoice list through
    // fetchInvoices; every other class is opened directly.
    if (activity == InvoiceEditActivity.class){
      fetchInvoices();
    }else {
      mActivity.forward(activity);
    }
  }

  private void fetchInvoices(){
    mActivity.forward(InvoiceListActivity.class);
  }
}
