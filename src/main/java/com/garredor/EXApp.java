/*
 * Application subclass that, when the process starts, sets up analytics, the HTTP client, push and
 * Mob services, then launches several asynchronous requests whose results are cached in singleton
 * managers or in this object. Banner and ad updates are also announced as sticky EventBus events,
 * so screens that register afterwards still receive them. Banners are fetched one type at a time,
 * each request started only after the previous one succeeds. A Handler carries push alias requests
 * and their delayed retries, and the static instance lets other code reach the application object
 * once onCreate has run.
 */
package com.garredor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mobstat.StatService;
import com.cc.App;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ALog;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.bean.IndexData;
import com.garredor.bean.entity.Banner;
import com.garredor.bean.entity.Category;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.bean.entity.InnderAdvNode;
import com.garredor.bean.entity.UserInfo;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.BannerMgr;
import com.garredor.utils.CategoryMgr;
import com.garredor.utils.IndustryChannelMgr;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.mob.MobSDK;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口上下文
 */
public class EXApp extends App {
    /**
     * Message code understood by mHandler; setAlias and the timeout retry in mAliasCallback both
     * post it with the alias string as msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Assigned in onCreate right after super.onCreate(), so getEXApp() returns null to anything
     * that runs before that point.
     */
    private static EXApp mApp;
    /**
     * Public mutable static; nothing in this class reads or writes it, so its value comes only
     * from code elsewhere.
     */
    public static IndexData.MediaImageBean cooperateMedia;

    public static EXApp getEXApp() {
        return mApp;
    }

    /**
     * Null until fetchInnerAdvertisements succeeds, then replaced wholesale by each successful
     * response; read by getAdvertisement.
     */
    private List<InnderAdvNode> mAdvList;

    /**
     * Linear scan returning the first node whose position equals the argument, so with duplicate
     * positions the earlier entry wins; null when the list has not loaded yet or nothing matches.
     */
    public InnderAdvNode getAdvertisement(int position) {
        if (mAdvList != null) {
            for (InnderAdvNode node : mAdvList) {
                if (node.getPosition() == position) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * The fetches below are asynchronous, so onCreate returns without waiting for them and their
     * results arrive later in the callbacks; mApp is set before any of them start.
     */
    @Override
    public void onCreate() {

        //百度统计
        StatService.setDebugOn(false);//调试
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");//设置此应用在mtj网站上的唯一id
        StatService.setStartType(true);//设置启动类型，即是否需要主动发送开始打点的网络请求。
        StatService.autoTrace(this);//开启app启动与退出事件的自动统计

        StatService.setDebugOn(false);//调试
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");//设置此应用在mtj网站上的唯一id
        StatService.setStartType(true);//设置启动类型，即是否需要主动发送开始打点的网络请求。
        StatService.autoTrace(this);//开启app启动与退出事件的自动统计
        super.onCreate();
        mApp = this;
        ALog.LOG = true;
        // 打印okhttp的通信内容
        OkHttpUtils
                .getInstance()
                .init(this)
                .debug(true, "okHttp")
                .timeout(20 * 1000);
        // Does nothing unless a logged-in user id is already stored.
        fetchUserInfo();
        // Starts the banner chain at index 0; each successful response triggers the next type.
        fetchBanners(0);
        fetchIndustryCategory();
        fetchProductCategory();

        fetchInnerAdvertisements();
        // 极光推送
        JPushInterface.setDebugMode(BuildConfig.DEBUG);

        JPushInterface.init(this);
        // Mob初始化
        MobSDK.init(this);
    }

    /**
     * Posts the alias request through mHandler, so the push call runs on the handler's looper
     * instead of inline.
     */
    private void setAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "expo_102"));
    }

    /**
     * Handles the push alias result: code 0 is success, 6002 (timeout) re-posts the same alias
     * after 1000 * 60 = 60000 ms so the handler tries again, and any other code is not retried.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set alias in handler.";
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
        }
    };
    /**
     * Created with the no-argument constructor while the Application is being constructed, so it
     * is bound to that thread's looper; it acts only on MSG_SET_ALIAS and ignores other codes.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // msg.obj must be a String alias; tags are passed as null and the outcome
                    // arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }

        }
    };

    /**
     * index selects from types: 0 home, 1 expo, 2 purchase, and must stay within 0 to 2. Only one
     * request is in flight at a time and the next is started from onSuccess, so a failed or
     * unsuccessful response leaves the remaining types unfetched.
     */
    private void fetchBanners(int index) {
        int[] types = new int[]{AppConstants.BANNER_TYPE_HOME, AppConstants.BANNER_TYPE_EXPO, AppConstants.BANNER_TYPE_PURCHASE};
        ApiManager.getInstance().getApiService().getBanner(types[index])
                .compose(RxUtil.<List<Banner>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Banner>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Banner>> result) {
                        // Each matching type stores its list in BannerMgr and posts a sticky
                        // MessageEvent keyed by the type, so subscribers registering later still
                        // get the latest update.
                        if (result.isSuccess()) {
                            if (types[index] == AppConstants.BANNER_TYPE_HOME) {
                                BannerMgr.getInstance().setHomeBanners(result.getData());
                                EventBus.getDefault().postSticky(new MessageEvent(types[index], "首页Banner更新"));
                            }
                            if (types[index] == AppConstants.BANNER_TYPE_EXPO) {
                                BannerMgr.getInstance().setExpoBanners(result.getData());
                                EventBus.getDefault().postSticky(new MessageEvent(types[index], "展会Banner更新"));
                            }
                            if (types[index] == AppConstants.BANNER_TYPE_PURCHASE) {
                                BannerMgr.getInstance().setPurchaseBanners(result.getData());
                                EventBus.getDefault().postSticky(new MessageEvent(types[index], "B2B采购Banner更新"));
                            }
                            // Recursion step: from index 0 it fetches 1, from 1 it fetches 2, and
                            // at 2 (types.length - 1) the chain ends.
                            if (index < types.length - 1) {
                                fetchBanners(index + 1);
                            }
                        } else {
                            ALog.e("获取Banner: " + result.getMessage());
                        }

                    }

                    // A network error ends the chain silently: nothing is logged and no later
                    // banner type is requested.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Loads the news category list from the generic endpoint; the payload is a nested BaseResponse
     * whose inner data is an untyped List, converted below into IndustryChannel objects.
     */
    private void fetchIndustryCategory() {
        ApiManager.getInstance().getApiService()
                .commonApi("news_category", 0, 1, 100)
                .compose(RxUtil.<BaseResponse<List>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<BaseResponse<List>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseResponse<List>> result) {
                        if (result.isSuccess()) {
                            List list = result.getData().getData();
                            if (list != null) {
                                List<IndustryChannel> industryChannels = new ArrayList<>();
                                for (Object obj : list) {
                                    //只解析LinkedTreeMap类型的元素
                                    if (!(obj instanceof LinkedTreeMap)) {
                                        continue;
                                    }
                                    IndustryChannel data = null;
                                    // Gson parses untyped JSON objects into LinkedTreeMap, so each
                                    // element is serialized back to JSON and parsed again as
                                    // IndustryChannel to get a typed object.
                                    String jsonAll = new Gson().toJson(obj);
                                    data = new Gson().fromJson(jsonAll, IndustryChannel.class);
                                    industryChannels.add(data);

                                }

                                // Replaces the stored channels even when nothing was parsed, so a
                                // list with no map elements stores an empty list; a null inner
                                // list leaves the previous value untouched.
                                IndustryChannelMgr.getInstance().setIndustryChannels(industryChannels);
                            }
                        } else {
                            ALog.e(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ALog.e("获取行业资讯分类失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Fetches in-app ads into mAdvList and posts a sticky event under ADV_TYPE_HOME so screens can
     * then look ads up with getAdvertisement.
     */
    private void fetchInnerAdvertisements() {
        ApiManager.getInstance().getApiService()
                .getInnerAdvertisements()
                .compose(RxUtil.<List<InnderAdvNode>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<InnderAdvNode>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<InnderAdvNode>> result) {
                        if (result.isSuccess()) {
                            // Can become null if the response carries no data; getAdvertisement
                            // treats null as no ads.
                            mAdvList = result.getData();
                            EventBus.getDefault().postSticky(new MessageEvent(AppConstants.ADV_TYPE_HOME, "广告更新"));
                        } else {
                            ALog.e(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ALog.e("获取广告: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Loads product categories from the second API service into CategoryMgr; unlike banners and
     * ads, no event is posted, so readers must query CategoryMgr themselves.
     */
    private void fetchProductCategory() {
        ApiManager.getInstance().getCPhIApiService()
                .getProductCategory()
                .compose(RxUtil.<List<Category>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Category>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Category>> result) {
                        if (result.isSuccess()) {
                            CategoryMgr.getInstance().setProductCategory(result.getData());
                        } else {
                            ALog.e(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ALog.e("获取产品分类失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Public so other code can refresh the stored profile; TextUtils.isEmpty covers both a null
     * and an empty user id.
     */
    public void fetchUserInfo() {
        if (TextUtils.isEmpty(LoginUserMgr.getInstance().getBhUserId())) {
            return;
        }
        ApiManager.getInstance().getCPhIApiService()
                .getUserInfo(LoginUserMgr.getInstance().getBhUserId())
                .compose(RxUtil.<List<UserInfo>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<UserInfo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserInfo>> result) {
                        if (result.isSuccess()) {
                            // Only the first UserInfo is used; a null or empty list keeps whatever
                            // user info was stored before.
                            if (result.getData() != null && result.getData().size() > 0) {
                                LoginUserMgr.getInstance().setUserInfo(result.getData().get(0));
                            }
                        } else {
                            ALog.e(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ALog.e("获取用户信息失败: " + e.getLocalizedMessage());
                    }
                });
    }


}
