/*
 * Static helpers for the expo app's screens: URL completion, view and WebView setup, favourite
 * (collect) requests, asset-list loading, input checks, swipe-delete menus, HTML stripping and
 * TabLayout sizing. The favourite flow runs from updateSupplierDetailHeaderView through
 * collectCompany or cancelCollectCompany to userCollect or userCancelCollect, whose callbacks
 * update the CompanyDetail and post it as a sticky event. The request helpers and the supplier
 * click handler need LoginUserMgr to report a logged-in user before they do anything. Layout
 * helpers that cast their Context to Activity need an Activity to be passed.
 */
package com.garredor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cc.base.BaseActivity;
import com.cc.bean.KeyValueBean;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ALog;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.cc.utils.JavaScriptInterface;
import com.cc.utils.MyWebViewClient;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.cc.widgets.NoScrollWebView;
import com.garredor.R;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.bean.ExpoIdName;
import com.garredor.bean.entity.CompanyDetail;
import com.garredor.bean.entity.IndustryNewsRecommend;
import com.garredor.bean.entity.ProductDetail;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.core.UrlConstants;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.CollectStatusListener;
import com.garredor.interfaces.OnObjectItemClickListener;
import com.garredor.interfaces.SwipeDeleteItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ExpoUtil {

    /**
     * Turns a relative web path into an absolute page URL on UrlConstants.WEB_BASE_URL; null or
     * empty gives "" so callers can pass it straight to views.
     */
    public static String fullWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Any value containing "http" anywhere counts as already absolute and is returned
        // unchanged; the "https" test is covered by the first one.
        if (url.contains("http") || url.contains("https")) {
            return url;
        }
        // Only the first "/web/" prefix is dropped, e.g. "/web/news/1.html" becomes "news/1.html"
        // before it is appended to the base URL.
        if (url.startsWith("/web/")) {
            url = url.replaceFirst("/web/", "");
        }
        return String.format("%s%s", UrlConstants.WEB_BASE_URL, url);
    }

    /**
     * Completes image paths against a fixed image host; absolute values and null/empty input are
     * handled the same way as in fullWebUrl.
     */
    public static String fullImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("http") || url.contains("https")) {
            return url;
        }
        // Ensures exactly one slash between host and path, e.g. "upload/a.jpg" becomes
        // "/upload/a.jpg".
        if (!url.startsWith("/")) {
            url = String.format("/%s", url);
        }
        return String.format("%s%s", "https://app.expo.example", url);
    }

    /**
     * The String passed here becomes the value argument of the four-argument overload, with the
     * int key fixed at 0.
     */
    public static KeyValueBean wrapWebViewKeyValue(String key, int resId, String url) {
        return wrapWebViewKeyValue(0, key, resId, url);
    }

    public static KeyValueBean wrapWebViewKeyValue(int key, String value, int resId, String url) {
        KeyValueBean keyValueBean = new KeyValueBean(key, value, resId, WebViewActivity.class);
        Map<String, Object> params = new HashMap<>();
        // The "title" and "url" entries are the arguments carried with the WebViewActivity target
        // stored in the bean.
        params.put("title", keyValueBean.getKey());
        params.put("url", url);
        keyValueBean.setArgs(params);
        return keyValueBean;
    }

    /**
     * TextView中有颜色的字符串设置
     */
    public static void formatTextViewColor(TextView textView, int start, int end, @ColorInt int color) {
        // Copying through toString() starts from plain text, so spans already on the TextView are
        // dropped; start and end must lie within that text.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(textView.getText().toString());
        stringBuilder.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(stringBuilder);
    }

    /**
     * Clears the row and fills it with four equal template cells of 4:5 aspect that span the
     * screen width minus content padding.
     */
    public static void setupInvitationTemplate(Context context, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        int contentPadding = context.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        int inviterTemplateGap = context.getResources().getDimensionPixelSize(R.dimen.common_5);
        int totalTemplateGap = inviterTemplateGap * 3;

        // Three gaps sit between four cells, e.g. screen 1080, padding 30, gap 10 gives (1080 - 60
        // - 30) / 4 = 247 wide and 247 * 4 / 5 = 197 high.
        int inviteTemplateWidth = (DeviceInfo.getScreenWidth((Activity) context) - contentPadding * 2 - totalTemplateGap) / 4;
        int inviteTemplateHeight = inviteTemplateWidth * 4 / 5;

        for (int i = 0; i < 4; i++) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.view_invitation_style_template, linearLayout, false);
            LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(inviteTemplateWidth, inviteTemplateHeight);
            // Only cells after the first get a left gap, so the four widths plus three gaps add up
            // to the usable width.
            if (i > 0) {
                newLayoutParams.leftMargin = inviterTemplateGap;
            }
            view.setLayoutParams(newLayoutParams);
            linearLayout.addView(view);
        }
    }

    /**
     * Rebuilds the row with up to three recommendation cards of equal width; null data gives an
     * empty row, and a card click passes its item to the listener if one is set.
     */
    public static void setupInterestedUI(Context context, LinearLayout llInterested, List<IndustryNewsRecommend> interestedDatas, OnObjectItemClickListener onObjectItemClickListener) {
        llInterested.removeAllViews();
        int contentPadding = context.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        int interestedGap = context.getResources().getDimensionPixelSize(R.dimen.common_8);
        // Example: screen 1080, padding 30, gap 16 gives (1080 - 60 - 32) / 3 = 329 px per card.
        int interestedWidth = (DeviceInfo.getScreenWidth((Activity) context) - contentPadding * 2 - interestedGap * 2) / 3;
        int size = interestedDatas != null ? interestedDatas.size() : 0;
        // Extra items are ignored because the width above is computed for exactly three cards.
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_industry_detail_interested, llInterested, false);
            ViewFindUtils.find(view, R.id.iv_play_btn).setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(interestedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = i > 0 ? interestedGap : 0;
            view.setLayoutParams(layoutParams);
            FrameLayout flVideo = ViewFindUtils.hold(view, R.id.layout_video);
            // The thumbnail frame keeps a 3:2 ratio, e.g. 329 wide gives 329 * 2 / 3 = 219 high.
            LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(interestedWidth, interestedWidth * 2 / 3);
            flVideo.setLayoutParams(newLayoutParams);
            ImageView ivThumb = ViewFindUtils.find(view, R.id.iv_thumb);
            TextView tvTitle = ViewFindUtils.find(view, R.id.tv_title);
            // Each card captures its own item, so a click reports the item it was built from.
            IndustryNewsRecommend item = interestedDatas.get(i);
            tvTitle.setText(item.getTitle());
            GlideUtil.loadImage(context, ExpoUtil.fullImgUrl(item.getThumb()),
                    0, ivThumb);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onObjectItemClickListener) {
                        onObjectItemClickListener.onItemClick(item);
                    }
                }
            });
            llInterested.addView(view);
        }

    }

    /**
     * Configures the WebView for single-column, non-zoomable HTML with JavaScript on, then loads
     * the given markup.
     */
    public static void setUpWebView(Context context, NoScrollWebView webView, String htmlData) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDefaultFixedFontSize(15);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(new MyWebViewClient(webView));
        // Page scripts reach the JavaScriptInterface under the name "imageClickListener", which
        // requires the setJavaScriptEnabled(true) call above.
        webView.addJavascriptInterface(new JavaScriptInterface(context),
                "imageClickListener");
        // With empty HTML nothing is loaded and the WebView keeps whatever it showed before.
        if (!TextUtils.isEmpty(htmlData)) {
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }
    }

    /**
     * 更新供应商信息头部信息
     */
    public static void updateSupplierDetailHeaderView(final BaseActivity baseActivity, View supplierDetailHeaderView, final CompanyDetail companyDetail) {
        // Binds a CompanyDetail to the supplier header and wires the star icon to favourite or
        // unfavourite the supplier.
        TextView tvSupplierName = ViewFindUtils.find(supplierDetailHeaderView, R.id.tv_supplier_name);
        ImageView ivCollect = ViewFindUtils.find(supplierDetailHeaderView, R.id.iv_supplier_collect);
        NoScrollWebView wvContent = ViewFindUtils.find(supplierDetailHeaderView, R.id.wv_content);
        TextView tvUserName = ViewFindUtils.find(supplierDetailHeaderView, R.id.tv_supplier_username);
        TextView tvContactPhone = ViewFindUtils.find(supplierDetailHeaderView, R.id.tv_supplier_contact_phone);
        TextView tvTel = ViewFindUtils.find(supplierDetailHeaderView, R.id.tv_supplier_tel);
        TextView tvFax = ViewFindUtils.find(supplierDetailHeaderView, R.id.tv_supplier_fax);
        TextView tvCompanyAddress = ViewFindUtils.find(supplierDetailHeaderView, R.id.tv_supplier_company_address);
        // A null detail is replaced by an empty CompanyDetail, so the header still binds without
        // null checks on each field.
        final CompanyDetail item = null == companyDetail ? new CompanyDetail() : companyDetail;
        ivCollect.setImageResource(item.isCollect() ? R.mipmap.icon_collect_star_full :
                R.mipmap.icon_collect_star);
        tvSupplierName.setText(item.getCompany());
        setUpWebView(baseActivity, wvContent, item.getIntroduce());
        tvUserName.setText(String.format("联系方式: %s", item.getTruename()));
        tvContactPhone.setText("");
        // Parts are joined with dashes only when present, e.g. country "86", city "10", number
        // "1234" gives "86-10-1234", and an empty city gives "86-1234".
        tvTel.setText(String.format("电话: %s%s%s",
                item.getTelephone_country(), getShowTel(item.getTelephone_city()), getShowTel(item.getTelephone())));
        tvFax.setText(String.format("传真: %s", item.getFax()));
        tvCompanyAddress.setText(item.getAddress());
        // The star image is not changed in this handler; success mutates item, so the next click
        // takes the other branch, and the result is published through notifySupplierDetailUpdate.
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUserMgr.getInstance().isLogin()) {
                    if (item.isCollect()) {
                        cancelCollectCompany(baseActivity, item);
                    } else {
                        collectCompany(baseActivity, item);
                    }
                } else {
                    baseActivity.forward(LoginActivity.class);
                }
            }
        });

    }

    /**
     * Returns "" for null or empty, otherwise the value prefixed with "-".
     */
    private static String getShowTel(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return "";
        }
        return "-".concat(tel);
    }

    /**
     * Favourites the supplier by its user id; only on server success does it set the collect flag
     * and broadcast the updated detail.
     */
    private static void collectCompany(BaseActivity baseActivity, final CompanyDetail companyDetail) {
        userCollect(baseActivity, companyDetail.getUserid(), AppConstants.COLLECT_TYPE_SUPPLIER, new CollectStatusListener() {
            @Override
            public void onCollectSuccess() {
                companyDetail.setCollect(true);
                notifySupplierDetailUpdate(companyDetail);
            }

            @Override
            public void onCancelCollectSuccess() {

            }
        });
    }

    /**
     * Mirror of collectCompany that clears the collect flag after a successful removal.
     */
    private static void cancelCollectCompany(BaseActivity baseActivity, final CompanyDetail companyDetail) {
        userCancelCollect(baseActivity, companyDetail.getUserid(), AppConstants.COLLECT_TYPE_SUPPLIER, new CollectStatusListener() {
            @Override
            public void onCollectSuccess() {

            }

            @Override
            public void onCancelCollectSuccess() {
                companyDetail.setCollect(false);
                notifySupplierDetailUpdate(companyDetail);
            }
        });
    }

    /**
     * Being sticky, the last posted event is also delivered to subscribers that register
     * afterwards.
     */
    public static void notifySupplierDetailUpdate(CompanyDetail companyDetail) {
        EventBus.getDefault().postSticky(new MessageEvent(AppConstants.EVENT_MSG_FLAG_SUPPLIER_DETAIL_UPDATE, "供应商信息更新",companyDetail));
    }

    /**
     * Adds a favourite of the given type for the logged-in user and reports success through
     * onCollectSuccess; server errors are shown as a toast.
     */
    public static void userCollect(final BaseActivity baseActivity, String bhId, int type, final CollectStatusListener collectStatusListener) {
        // Without a login the request is skipped and the listener is not called; the dialog is
        // closed anyway.
        if (!LoginUserMgr.getInstance().isLogin()) {
            baseActivity.closeDialog();
            return;
        }
        baseActivity.showDialog();
        ApiManager.getInstance().getCPhIApiService()
                .userCollect(LoginUserMgr.getInstance().getBhUserId(), bhId, type)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        baseActivity.closeDialog();
                        // Every path closes the progress dialog first; only a success response
                        // reaches the listener.
                        if (response.isSuccess()) {
                            if (null != collectStatusListener) {
                                collectStatusListener.onCollectSuccess();
                            }
                        } else {
                            baseActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        baseActivity.closeDialog();
                        baseActivity.toasty("收藏失败");
                    }
                });
    }

    /**
     * Removes a favourite the same way userCollect adds one and reports through
     * onCancelCollectSuccess.
     */
    public static void userCancelCollect(final BaseActivity baseActivity, String bhId, int type, final CollectStatusListener collectStatusListener) {
        if (!LoginUserMgr.getInstance().isLogin()) {
            baseActivity.closeDialog();
            return;
        }
        baseActivity.showDialog();
        ApiManager.getInstance().getCPhIApiService()
                .userCollectDelete(LoginUserMgr.getInstance().getBhUserId(), bhId, type)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        baseActivity.closeDialog();
                        if (response.isSuccess()) {
                            if (null != collectStatusListener) {
                                collectStatusListener.onCancelCollectSuccess();
                            }
                        } else {
                            baseActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        baseActivity.closeDialog();
                        baseActivity.toasty("取消收藏失败");
                    }
                });
    }

    /**
     * Queries whether the item is favourited; no progress dialog is shown for this request.
     */
    public static void fetchCollectStatus(BaseActivity baseActivity, String bhId, int type, final CollectStatusListener collectStatusListener) {
        if (!LoginUserMgr.getInstance().isLogin()) {
            baseActivity.closeDialog();
            return;
        }

        ApiManager.getInstance().getCPhIApiService()
                .userCollectQuery(LoginUserMgr.getInstance().getBhUserId(), bhId, type)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A successful response is reported as onCollectSuccess; other responses
                        // and failures never call the listener, and onCancelCollectSuccess is
                        // never called here.
                        if (response.isSuccess()) {
                            if (null != collectStatusListener) {
                                collectStatusListener.onCollectSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ALog.e("获取收藏状态失败");
                    }
                });
    }

    /**
     * Parent id -1 makes getAssetsDatas keep every line of the asset file.
     */
    public static List<ExpoIdName> getCountryDatas(Context context) {
        return getAssetsDatas(context, "country.txt", -1);
    }

    /**
     * Returns only the cities whose parent column equals countryId.
     */
    public static List<ExpoIdName> getCityDatas(Context context, int countryId) {
        return getAssetsDatas(context, "city.txt", countryId);
    }

    /**
     * Reads an asset line by line into ExpoIdName entries whose ids are positions in the returned
     * list, not line numbers.
     */
    public static List<ExpoIdName> getAssetsDatas(Context context, String fileName, int parentId) {
        List<ExpoIdName> expoIdNames = new ArrayList<>();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName)));
            String line;
            int index = 0;
            while ((line = bufferedReader.readLine()) != null) {
                if (parentId > -1) {
                    // Filtered files hold a name and a parent id separated by exactly four spaces;
                    // lines that do not split into two parts are skipped.
                    String[] temp = line.split("    ");
                    if (temp.length == 2 && Integer.parseInt(temp[1]) == parentId) {
                        expoIdNames.add(new ExpoIdName(index, temp[0]));
                        // Example: lines "A    3", "B    5", "C    3" with parentId 3 give (0, A)
                        // and (1, C).
                        index++;
                    }
                } else {
                    expoIdNames.add(new ExpoIdName(index, line));
                    index++;
                }
            }
        } catch (IOException ex) {
            // On an IOException the entries read so far, possibly none, are returned.
            ex.printStackTrace();
        }
        return expoIdNames;
    }

    /**
     * 判断字符是是否能转化成数字
     */
    public static boolean isNumber(String input) {
        // Null or empty input is reported as numeric.
        if (TextUtils.isEmpty(input)) {
            return true;
        }
        // Only ASCII digits are accepted, so "123" passes while "-1" and "1.5" do not.
        String regex = "^[0-9]*$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 验证密码格式
     */
    public static boolean validatePassword(String str) {
        // Needs 8 to 15 letters or digits; the lookaheads reject every mix lacking a lowercase
        // letter, an uppercase letter or a digit, so "Abcdefg1" passes and "abcdefg1" fails.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-z]+$)(?![A-Z]+$)(?![A-Z0-9]+$)(?![A-Za-z]+$)(?![a-z0-9]+$)[0-9A-Za-z]{8,15}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 验证手机号码
     */
    public static boolean validateMobile(String str) {
        // Eleven digits: a leading 1, then 3 to 9, then nine more, e.g. "13812345678".
        Pattern p = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$");//验证手机
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 验证邮箱格式
     */
    public static boolean validateEmail(String str) {
        // The final dot-separated label must be 2 to 6 letters or digits.
        Pattern p = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$");//验证邮箱
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 设置删除左滑item
     */
    public static SwipeMenuCreator getSwipeDeleteMenu(final Context context) {
        // Each row gets one red "删除" item on its right menu; the row position is ignored.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(context);
                swipeMenuItem.setBackgroundColor(Color.RED);
                swipeMenuItem.setTextColor(Color.WHITE);
                swipeMenuItem.setText("删除");
                swipeMenuItem.setTextSize(16);
                // 80 dp converted to pixels, while the height fills the row.
                swipeMenuItem.setWidth(AppUtil.dip2px(context, 80));
                swipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(swipeMenuItem);
            }
        };
        return swipeMenuCreator;
    }

    /**
     * Forwards a click on the first right-menu item to onItemDeleteClick with the row's adapter
     * position; other menu clicks only close the menu.
     */
    public static SwipeMenuItemClickListener getSwipeDeleteItemClickListener(final SwipeDeleteItemClickListener onDeleteItemClickListener) {
        SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 先关闭菜单
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // 右侧菜单第一个按钮为删除。
                if (direction == -1 && menuPosition == 0) {
                    // Closing the menu first still leaves the adapter position readable here.
                    int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                    if (null != onDeleteItemClickListener) {
                        onDeleteItemClickListener.onItemDeleteClick(adapterPosition);
                    }
                }
            }
        };
        return swipeMenuItemClickListener;
    }

    /**
     * 填充产品信息
     */
    public static void fillProductInfo(BaseActivity baseActivity, ProductDetail productDetail) {
        // Views are looked up in the activity's own layout, so it must contain these ids.
        ImageView ivThumb = ViewFindUtils.find(baseActivity, R.id.iv_product_thumb);
        int screenWidth = DeviceInfo.getScreenWidth(baseActivity);
        // The thumbnail spans the screen at half its width in height, e.g. 1080 wide gives 540
        // high.
        ivThumb.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 2));
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .fitCenter();
        GlideUtil.loadImage(baseActivity, ExpoUtil.fullImgUrl(productDetail.getThumb()),
                options, ivThumb);
        // Each label is built with %s, so a null field shows as "null".
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_name, productDetail.getTitle());
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_guige, String.format("包装规格: %s", productDetail.getBox()));
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_price, String.format("价格: %s", productDetail.getPrice()));
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_payment, String.format("付款方式: %s", productDetail.getPay()));
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_order_week, String.format("订货交货周期: %s", productDetail.getOrderweek()));
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_contract_make, String.format("合同定制: %s", productDetail.getOrders_plan()));
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_sale_market, String.format("主要销售市场: %s", productDetail.getShoplimit()));
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_have_sample, String.format("提供样品: %s", productDetail.getIsample()));
        baseActivity.addTextViewByIdAndStr(R.id.tv_product_sample_policy, String.format("样品政策: %s", productDetail.getSample()));
    }

    /**
     * 用正则表达式直接去除html代码
     */
    public static String delHtmlTags(String content) {
        // Strips markup and all whitespace from HTML; content must not be null.
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";  //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";  //定义style的正则表达式
        String regEx_html = "<[^>]+>";  //定义HTML标签的正则表达式
        // Removes every whitespace character, including spaces between words, e.g. "<p>Hello
        // <b>World</b></p>" ends as "HelloWorld".
        String regEx_space = "\\s*|\t|\r|\n";//定义空格回车换行符

        // Script and style blocks go before the generic tag pass, which would otherwise leave
        // their bodies behind as text.
        Pattern p_script = Pattern.compile(regEx_script);
        Matcher m_script = p_script.matcher(content);
        content = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(regEx_style);
        Matcher m_style = p_style.matcher(content);
        content = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(regEx_html);
        Matcher m_html = p_html.matcher(content);
        content = m_html.replaceAll(""); // 过滤html标签

        Pattern p_space = Pattern.compile(regEx_space);
        Matcher m_space = p_space.matcher(content);
        content = m_space.replaceAll(""); // 过滤空格回车标签
        return content.trim(); // 返回文本字符串
    }

    /**
     * 从html文本中提取出普通文本内容。包括去掉换行符、去掉不换行空格
     */
    public static String getTextFromHtml(String htmlStr){
        // Null or empty returns "" before delHtmlTags, which cannot take null.
        if(TextUtils.isEmpty(htmlStr)){
            return "";
        }
        String text = delHtmlTags(htmlStr);
        // Java's \s does not match the no-break space U+00A0, so it is removed separately.
        text = text.replaceAll("\u00a0", "");
        return text;
    }

    /**
     * TabLayout 不能动态设置text宽度的问题，涉及反射机制
     */
    public static void tabLayoutReflex(final TabLayout tabLayout, final int margin) {
        //拿到tabLayout的第一个子View（tab容器）
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this until the TabLayout has laid out; child 0 is the strip
                // holding one view per tab.
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                try {
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // The text view is read from each tab view's declared field "mTextView",
                        // which must exist on that class.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab width equals the text width set below.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度，tab宽度与文字同宽
                        int width = mTextView.getWidth();
                        // An unlaid-out text view reports 0, so it is measured with unspecified
                        // specs to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: text 120 px with margin 20 makes each tab take 160 px in the
                        // strip.
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    // A missing or inaccessible field ends the loop, leaving later tabs unchanged.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
