/*
 * Hosts the five main tabs and reacts to navigation events. onCreate builds the fragments and
 * matching tab entities, hands them to the tab layout, which swaps them in one container, then
 * subscribes to events and starts fetching the launch advertisement. Events switch tabs, pass a
 * fixed channel index on to the industry fragment, or open a pushed news item. The subscription
 * ends in onDestroy.
 */
package com.garredor.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cc.bean.MessageEvent;
import com.cc.bean.TabEntity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.garredor.R;
import com.garredor.activity.industry.IndustryNewsDetailActivity;
import com.garredor.activity.user.cdk.CdkActivity;
import com.garredor.bean.entity.Advertisement;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.AdvMgr;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、展会、采购、行业、我的 五个标签，fragment 在同一个容器里显示/隐藏切换。
 */
public class MainActivity extends BaseAppActivity {

    private static final int TAB_HOME = 0;
    private static final int TAB_EXPO = 1;
    private static final int TAB_B2B = 2;
    private static final int TAB_INDUSTRY = 3;
    private static final int TAB_MY = 4;

    /**
     * Titles, icons and fragments are matched by index (TAB_* above).
     */
    private final String[] mTitles = {"首页", "展会", "采购", "行业", "我的"};
    private final int[] mIconUnselectIds = {R.mipmap.main_tab_home_normal, R.mipmap.main_tab_expo_normal,
            R.mipmap.main_tab_b2b_normal, R.mipmap.main_tab_industry_normal, R.mipmap.main_tab_my_normal};
    private final int[] mIconSelectIds = {R.mipmap.main_tab_home_selected, R.mipmap.main_tab_expo_selected,
            R.mipmap.main_tab_b2b_selected, R.mipmap.main_tab_industry_selected, R.mipmap.main_tab_my_selected};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommonTabLayout mTabLayout;
    /**
     * Kept separately so events can forward a channel selection to the industry tab.
     */
    private IndustryFragment mIndustryFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initNaviHeadView() {
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout = findViewById(R.id.main_tab_layout);

        // The same instance goes into the list, so showTab(TAB_INDUSTRY) and selectTab act on the
        // fragment that is shown.
        mIndustryFragment = new IndustryFragment();
        mFragments.add(new HomeFragment());
        mFragments.add(new ExpoFragment());
        mFragments.add(new B2BFragment());
        mFragments.add(mIndustryFragment);
        mFragments.add(new MyFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab layout gets this activity and the container id so it can show and hide the
        // fragments itself.
        mTabLayout.setTabData(mTabEntities, this, R.id.fragment_container, mFragments);

        // Registered after the tabs exist: a sticky push event delivered now may switch tabs.
        EventBus.getDefault().register(this);

        fetchAdvertisement();
    }

    private void showTab(int index) {
        mTabLayout.setCurrentTab(index);
    }

    /**
     * 100 行业(可带 selectedTab)，110 展会，120 采购，10001 推送打开(粘性，message 为推送的 itemid，按行业资讯打开)。
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Sticky delivery means an event posted before this activity registered is still handled
        // when it registers.
        switch (event.getFlag()) {
            case AppConstants.EVENT_MSG_FLAG_SHOW_TRADE_FRAGMENT:
                showTab(TAB_INDUSTRY);
                // The selectedTab entry is optional; a missing entry or a value that is not an
                // Integer only switches the main tab. Example: a map with selectedTab 2 shows the
                // industry tab and then its live channel, or saves the index until that fragment's
                // tabs exist.
                if (event.getObject() instanceof Map) {
                    Object selectedTab = ((Map) event.getObject()).get("selectedTab");
                    if (selectedTab instanceof Integer) {
                        mIndustryFragment.selectTab((Integer) selectedTab);
                    }
                }
                break;
            case AppConstants.EVENT_MSG_FLAG_SHOW_EXPO_FRAGMENT:
                showTab(TAB_EXPO);
                break;
            case AppConstants.EVENT_MSG_FLAG_SHOW_B2B_FRAGMENT:
                showTab(TAB_B2B);
                break;
            case AppConstants.EVENT_MSG_FLAG_OPEN_URL:
                // Removed first, so the item is opened once even if this screen registers again.
                EventBus.getDefault().removeStickyEvent(event);
                // MyJPushReceiver passes the push itemid as the event message.
                String itemId = event.getMessage();
                if (!TextUtils.isEmpty(itemId)) {
                    IndustryNewsDetailActivity.open(this, itemId);
                }
                break;
        }
    }

    /**
     * 启动广告：下载后供下次启动的 SplashActivity 显示
     */
    private void fetchAdvertisement() {
        ApiManager.getInstance().getApiService().getAdvertisement()
                .compose(RxUtil.<BaseResponse<Advertisement>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<Advertisement>>() {
                    @Override
                    public void onSuccess(BaseResponse<Advertisement> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            AdvMgr.getInstance().setAdvertisement(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /** The gift dialog on the home tab asked for the phone state to open the code page. */
    @Override
    public void checkPermissionGranted(int requestCode) {
        // Other request codes are left alone.
        if (requestCode == REQUEST_CODE_PHONE_PERMISSION) {
            forward(CdkActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the activity while it is torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
