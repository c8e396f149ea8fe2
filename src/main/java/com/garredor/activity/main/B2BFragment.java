/*
 * Shows the B2B purchase tab: a banner carousel, a grid of shortcut buttons, two ad slots with
 * embedded web players, and sections for product cards, a VR image, suppliers and urgent
 * purchases. initView first draws every section from cached or empty data, then calls onRefresh.
 * After a short delay, onRefresh starts supplier and purchase requests alongside a sequential
 * chain over the products and vr modes. Each response rebuilds its section by clearing its
 * container and inflating one view per item. The fragment listens on the default EventBus between
 * onViewCreated and onDestroyView, and pauses or resumes banner autoplay with visibility and
 * lifecycle changes.
 */
package com.garredor.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.cc.bean.MessageEvent;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.b2b.CASActivity;
import com.garredor.activity.b2b.VRActivity;
import com.garredor.activity.b2b.instrument.InstrumentActivity;
import com.garredor.activity.b2b.product.ProductActivity;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.activity.b2b.product.ShoppingCartActivity;
import com.garredor.activity.b2b.purchase.PurchaseActivity;
import com.garredor.activity.b2b.purchase.PurchaseCreateActivity;
import com.garredor.activity.b2b.purchase.PurchaseOverseasActivity;
import com.garredor.activity.b2b.search.B2BSearchActivity;
import com.garredor.activity.expo.supplier.SupplierActivity;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.adapter.viewholder.PurchaseViewHolder;
import com.garredor.bean.CommonApiMode;
import com.garredor.bean.entity.B2BBuy;
import com.garredor.bean.entity.B2BProduct;
import com.garredor.bean.entity.B2BVR;
import com.garredor.bean.entity.InnderAdvNode;
import com.garredor.bean.entity.Supplier;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.BannerGlideImageLoader;
import com.garredor.utils.BannerMgr;
import com.garredor.utils.ExpoUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the pull-to-refresh listener for mRefreshLayout and the click listener for mBanner;
 * initView and setupBanner wire this instance to both.
 */
public class B2BFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnBannerListener {

    @BindView(R.id.layout_b2b_btns)
    LinearLayout mLayoutBtns;
    @BindView(R.id.layout_2b2_caigou)
    LinearLayout mLayoutPurchase;
    @BindView(R.id.layout_b2b_new_product)
    LinearLayout mLayoutNewProduct;
    @BindView(R.id.layout_b2b_suppliers)
    LinearLayout mLayoutSuppliers;
    @BindView(R.id.iv_b2b_vr)
    ImageView ivVR;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search_keyword)
    EditText etSearch;

    @BindView(R.id.webview_adv_middle)
    AdvancedWebView webviewMiddle;
    @BindView(R.id.webview_adv_bottom)
    AdvancedWebView webviewBottom;

    @BindView(R.id.image_adv_middle)
    ImageView imgAdvMiddle;
    @BindView(R.id.image_adv_bottom)
    ImageView imgAdvBottom;

    /**
     * Holds the shortcut entries in display order; initHeaderBtns fills it, then reads it by
     * index, so each grid cell's click handler captures the entry at the same position.
     */
    private List<KeyValueBean> mHeaderBtnItems = new ArrayList<>();

    /**
     * Describes the two sections that loadDatas fetches. Each carries the type key sent to
     * commonApi and, after a successful response, the raw list that setUpNewProduct or setUpVR
     * reads back.
     */
    private CommonApiMode products = new CommonApiMode("products_hot", 0);
    private CommonApiMode vr = new CommonApiMode("vr_B2B", 0);

    @OnClick({R.id.tv_b2b_hot_product_more,
            R.id.tv_b2b_vr_expo_hall_more, R.id.tv_b2b_suppliers_more, R.id.tv_b2b_caigou_more,
            R.id.iv_shopping_cart, R.id.et_search_keyword, R.id.layout_b2b_search})
    public void onBtnClick(View v) {
        // The search field and its surrounding layout both open the search screen; every other id
        // opens its matching list screen, and the cart is gated by login.
        switch (v.getId()) {
            case R.id.et_search_keyword:
            case R.id.layout_b2b_search:
                mActivity.forward(B2BSearchActivity.class);
                break;
            case R.id.tv_b2b_vr_expo_hall_more:
                mActivity.forward(VRActivity.class);
                break;
            case R.id.iv_shopping_cart:
                // When checkLogin returns false the method stops without navigating; the cast
                // assumes the hosting activity is a BaseAppActivity.
                if (!((BaseAppActivity) mActivity).checkLogin())
                    return;
                mActivity.forward(ShoppingCartActivity.class);
                break;
            case R.id.tv_b2b_hot_product_more:
                mActivity.forward(ProductActivity.class);
                break;
            case R.id.tv_b2b_suppliers_more:
                mActivity.forward(SupplierActivity.class);
                break;
            case R.id.tv_b2b_caigou_more:
                mActivity.forward(PurchaseActivity.class);
                break;
        }

    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_b2b_purchase;
    }

    @Override
    protected void initView() {
        // With the field unfocusable, a tap never raises the keyboard; the click reaches
        // onBtnClick, which opens the search screen.
        etSearch.setFocusable(false);
        // 刷新
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);
        // Sections are first drawn from what is already available. Banners and ads come from their
        // managers, products and VR from the still empty modes, and suppliers and purchases are
        // cleared by passing null; onRefresh then fetches fresh data.
        setupBanner();
        initHeaderBtns();
        setUpNewProduct();
        setUpSuppliers(null);
        setUpPurchase(null);
        setUpVR();

        setupAdv();

        onRefresh();
    }

    /**
     * Sizes both web players and shows or hides the two ad images. initView calls it, and so does
     * every ad event, so the image click handlers are rebuilt each time.
     */
    private void setupAdv() {
        int w = DeviceInfo.getScreenWidth(mActivity);
        // The height keeps the ad ratio for the content width, which is the screen width minus the
        // dip2px-converted padding on both sides. With a 1080 px screen and 30 px per side that is
        // 1020, then divided by ADV_VIDEO_RATIO. Both players share this one params object.
        int h = (int) ((w - AppUtil.dip2px(mActivity, mActivity.getResources().getDimension(R.dimen.activity_content_padding)) * 2) / AppConstants.ADV_VIDEO_RATIO);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);

        webviewMiddle.setLayoutParams(params);
        webviewBottom.setLayoutParams(params);

        // advertisement slot 3: middle of this tab
        final InnderAdvNode node = EXApp.getEXApp().getAdvertisement(3);
        // A slot is shown only when the app has an ad node for it, and its click opens the node's
        // link with an empty title; with no node the image view is hidden.
        if (node != null) {
            imgAdvMiddle.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(ExpoUtil.fullImgUrl(node.getResource())).into(imgAdvMiddle);
            imgAdvMiddle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.openUrl(mActivity, "", node.getLink_url());
                }
            });
        } else
            imgAdvMiddle.setVisibility(View.GONE);

        // advertisement slot 7: bottom of this tab
        final InnderAdvNode nodeBottom = EXApp.getEXApp().getAdvertisement(7);
        if (nodeBottom != null) {
            imgAdvBottom.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(ExpoUtil.fullImgUrl(nodeBottom.getResource())).into(imgAdvBottom);
            imgAdvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.openUrl(mActivity, "", nodeBottom.getLink_url());
                }
            });
        } else
            imgAdvBottom.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerRefresh(MessageEvent event) {
        // Events flagged 9 rebuild the banner and EXApp's 1001 (ads fetched) the ad slots; all other
        // MessageEvents posted on the bus are ignored here.
        if (event.getFlag() == AppConstants.BANNER_TYPE_PURCHASE) {
            setupBanner();
        } else if (event.getFlag() == AppConstants.ADV_TYPE_HOME) {
            setupAdv();
        }
    }

    private void setupBanner() {
        // A null or empty list hides the carousel and returns early, so the listener, loader and
        // images set on an earlier call stay as they were.
        List<com.garredor.bean.entity.Banner> banners = BannerMgr.getInstance().getPurchaseBanners();
        if (banners == null || banners.isEmpty()) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        mBanner.setVisibility(View.VISIBLE);
        // The height is the full screen width divided by BANNER_RATIO, and the width is the full
        // screen.
        int h = (int) (DeviceInfo.getScreenWidth(mActivity) / AppConstants.BANNER_RATIO);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceInfo.getScreenWidth(mActivity), h);
        mBanner.setLayoutParams(params);
        mBanner.setOnBannerListener(this);
        mBanner.setImageLoader(new BannerGlideImageLoader());
        mBanner.setImages(banners);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.start();
    }

    @Override
    public void OnBannerClick(int i) {
        // The click index is looked up in the list fetched again from BannerMgr. It matches the
        // tapped image only while that list is the same one passed to setImages in setupBanner.
        com.garredor.bean.entity.Banner banner = BannerMgr.getInstance().getPurchaseBanners().get(i);
        WebViewActivity.openUrl(mActivity,
                banner.getTitle(), banner.getLink());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This registration is balanced by the unregister in onDestroyView, so each created view
        // holds one subscription; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The isRegistered check keeps unregister from running when no registration took place.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // onHiddenChanged can arrive before the views are bound; a null banner means there is
        // nothing to pause or resume yet.
        if (mBanner == null)
            return;

        if (hidden)
            mBanner.stopAutoPlay();
        else {
            mBanner.startAutoPlay();

            // One second after the tab becomes visible, both web players load the same fixed video
            // address. In this class, loadUrl is called only on this show path.
            webviewMiddle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String url = "http://player.youku.com/embed/XMzkxOTEyOTc4NA==";
                    webviewMiddle.loadUrl(url);
                    webviewBottom.loadUrl(url);
                }
            }, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Autoplay follows the fragment lifecycle as well as tab visibility; the null check covers
        // calls made before binding.
        if (mBanner != null)
            mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBanner != null)
            mBanner.stopAutoPlay();
    }

    @Override
    public void onRefresh() {
        // The work is posted to the refresh layout with a 200 ms delay; it then shows the spinner
        // and starts three loads. Suppliers and purchases run independently, while loadDatas
        // chains products then VR and is the only path that hides the spinner.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                fetchSupplier();
                fetchBuyPurchase();
                loadDatas(0);
            }
        }, 200);
    }

    private void fetchSupplier() {
        // A successful response replaces the supplier row. A server-side failure or a network
        // error only shows a toast and leaves the current row in place.
        ApiManager.getInstance().getApiService().getSuppliers()
                .compose(RxUtil.<BaseResponse<List<Supplier>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Supplier>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Supplier>> response) {
                        if (response.isSuccess()) {
                            setUpSuppliers(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mActivity.toasty("获取优质供应商失败");
                    }
                });
    }

    /**
     * 获取紧急采购数据
     */
    private void fetchBuyPurchase() {
        // No filters are set; the rows shown are whatever buyList returns for the arguments 0 and
        // 2, and they replace the section only on success.
        HashMap<String, Object> params = new HashMap<>();
        ApiManager.getInstance().getCPhIApiService().buyList(params, 0, 2)
                .compose(RxUtil.<BaseResponse<List<B2BBuy>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BBuy>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<B2BBuy>> response) {
                        if (response.isSuccess()) {
                            setUpPurchase(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mActivity.toasty("获取紧急采购数据失败");
                    }
                });
    }


    /**
     * Loads the modes one at a time: index 0 is products and index 1 is vr. Every callback,
     * success or failure, either starts the next index or, at the last index, stops the spinner.
     * So the spinner clears after the VR request ends even if the products request failed. An
     * index outside 0 to 1 would throw on the array lookup.
     */
    private void loadDatas(final int index) {
        final CommonApiMode[] modes = {products, vr};
        final CommonApiMode mode = modes[index];

        String type = mode.getType();
        ApiManager.getInstance().getApiService().commonApi(type, 0, 0, mode.getPageSize())
                .compose(RxUtil.<BaseResponse<BaseResponse<List>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<BaseResponse<List>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseResponse<List>> response) {
                        if (response.isSuccess()) {
                            // The payload is wrapped twice; a null outer data stores null, which
                            // the setUp methods treat as no items. Gson fills a raw List with
                            // LinkedTreeMap objects, which is why the setUp methods check for that
                            // type and convert each entry.
                            mode.setDatas(response.getData() == null ? null : response.getData().getData());
                            // Identity comparison picks which section to redraw for the mode just
                            // loaded.
                            if (mode == products)
                                setUpNewProduct();
                            else if (mode == vr)
                                setUpVR();
                        } else
                            mActivity.toasty(response.getMessage());

                        if (index == modes.length - 1) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            loadDatas(index + 1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mActivity.toasty("获取数据失败");

                        if (index == modes.length - 1) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            loadDatas(index + 1);
                        }
                    }
                });
    }

    private void initHeaderBtns() {
        mHeaderBtnItems.add(new KeyValueBean<>("产品", R.mipmap.btn_product, ProductActivity.class));
        mHeaderBtnItems.add(new KeyValueBean<>("供应商", R.mipmap.btn_provider, SupplierActivity.class));
        mHeaderBtnItems.add(new KeyValueBean<>("CAS库", R.mipmap.btn_cas, CASActivity.class));
        mHeaderBtnItems.add(new KeyValueBean<>("机械设备", R.mipmap.btn_mechanical, InstrumentActivity.class));
        mHeaderBtnItems.add(new KeyValueBean<>("我要采购", R.mipmap.btn_caigou, PurchaseCreateActivity.class));
        mHeaderBtnItems.add(ExpoUtil.wrapWebViewKeyValue("贸易通", R.mipmap.btn_tradelink,
                "https://m.tradeexpo.example/zt/maoyitong/tradePass.php"));

        mHeaderBtnItems.add(ExpoUtil.wrapWebViewKeyValue("采购会", R.mipmap.btn_caigou_meeting,
                "http://forms.tradeexpo.example/bgh3Lzy"));
        mHeaderBtnItems.add(new KeyValueBean<>("海外采购", R.mipmap.btn_overseas_caigou, PurchaseOverseasActivity.class));

        // The grid uses rows of four cells. With the eight entries added above, y = 8 / 4 + 0 = 2
        // rows; a ninth entry would give 9 / 4 + 1 = 3 rows, with one cell in the last.
        int itemNum = mHeaderBtnItems.size();
        final int masterMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(masterMargin / 2, masterMargin, masterMargin / 2, masterMargin);
        // Each cell is a quarter of the screen width after removing masterMargin, which the outer
        // layout's half-margin padding on left and right takes up. With 1080 px and a 48 px
        // margin, a cell is 258 px wide.
        int w = (DeviceInfo.getScreenWidth(mActivity) - masterMargin) / 4;
        int y = itemNum / 4 + (itemNum % 4 == 0 ? 0 : 1);
        int drawablePadding = getResources().getDimensionPixelSize(R.dimen.common_5);
        for (int j = 0; j < y; j++) {
            LinearLayout hLayout = new LinearLayout(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (j != 0)
                params.topMargin = masterMargin;
            layout.addView(hLayout, j, params);
            for (int l = 0; l < 4; l++) {
                int id = l + j * 4;
                // The last row stops at the final entry instead of padding with empty cells.
                if (id >= itemNum)
                    break;
                final KeyValueBean<Integer, Class> btnBean = mHeaderBtnItems.get(id);
                TextView btn = new TextView(mActivity);
                hLayout.addView(btn, l, new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
                btn.setGravity(Gravity.CENTER);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                btn.setTextColor(AppUtil.getColorStateList(mActivity, R.color.darkgray));
                btn.setCompoundDrawablePadding(drawablePadding);
                btn.setCompoundDrawablesWithIntrinsicBounds(0, btnBean.getValue(), 0, 0);
                btn.setText(btnBean.getKey());
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Entries whose class is WebViewActivity open a page using the title and
                        // url from their args map; any other entry starts its activity class
                        // directly.
                        if (btnBean.getCls() == WebViewActivity.class) {
                            WebViewActivity.openUrl(mActivity,
                                    (String) btnBean.getArgs().get("title"),
                                    (String) btnBean.getArgs().get("url"));
                        } else
                            mActivity.forward(btnBean.getCls());
                    }
                });
            }
        }
        mLayoutBtns.addView(layout);
    }

    private void setUpPurchase(List<B2BBuy> list) {
        // Clearing first makes each call replace the rows rather than append to them; a null or
        // empty list leaves the section empty.
        mLayoutPurchase.removeAllViews();
        for (int i = 0; list != null && i < list.size(); i++) {
            // Inflating against the parent with attachToRoot false gives the item the container's
            // layout params, while the loop still does the add itself.
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.adapter_b2b_urgent_purchase, mLayoutPurchase, false);
            new PurchaseViewHolder(mActivity, itemView).setup(list.get(i));
            mLayoutPurchase.addView(itemView);
        }
    }

    private void setUpNewProduct() {
        mLayoutNewProduct.removeAllViews();
        // Entries that are not Gson maps are skipped. Each map is serialized back to JSON and
        // parsed into a typed B2BProduct so its fields can be read.
        for (int i = 0; products.getDatas() != null && i < products.getDatas().size(); i++) {
            Object data = products.getDatas().get(i);
            if (!(data instanceof LinkedTreeMap))
                continue;

            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.adapter_b2b_new_product, null);
            TextView tvProductName = ViewFindUtils.find(itemView, R.id.tv_b2b_product_name);
            ImageView ivProductImg = ViewFindUtils.find(itemView, R.id.iv_b2b_product_icon);
            TextView tvProductAbstract = ViewFindUtils.find(itemView, R.id.tv_b2b_product_desc);

            String json = new Gson().toJson(data);
            final B2BProduct product = new Gson().fromJson(json, B2BProduct.class);
            tvProductName.setText(product.getTitle());
            GlideUtil.loadImage(mActivity, ExpoUtil.fullImgUrl(product.getThumb()), 0, ivProductImg);
            tvProductAbstract.setText(product.getContent());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailActivity.open(mActivity, product.getItemid());
                }
            });

            // Each card is two thirds of the screen width, for example 720 px on a 1080 px screen.
            // Every card except the one at position 3 gets a right margin.
            int w = DeviceInfo.getScreenWidth(mActivity) * 2 / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 3)
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            mLayoutNewProduct.addView(itemView, params);
        }
    }

    private void setUpSuppliers(List<Supplier> list) {
        mLayoutSuppliers.removeAllViews();
        int masterMargin = getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        // Tiles fit three across: four paddings come off the screen width and the rest is split in
        // three. So 1080 px with 30 px padding gives 320 px tiles, at a 4:5 height of 256 px.
        int w = (DeviceInfo.getScreenWidth(mActivity) - masterMargin * 4) / 3;
        for (int i = 0; list != null && i < list.size(); i++) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.adapter_b2b_suppliers_item, null);
            ImageView ivIcon = ViewFindUtils.find(itemView, R.id.iv_logo);
            TextView tvName = ViewFindUtils.find(itemView, R.id.tv_name);


            final Supplier supplier = list.get(i);
            tvName.setText(supplier.getTitle());
            Glide.with(mActivity).load(ExpoUtil.fullImgUrl(supplier.getImage())).into(ivIcon);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, (int) (w * 4.0f / 5));
            params.rightMargin = masterMargin;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SupplierDetailActivity.open(mActivity, String.valueOf(supplier.getItem_id()));
                }
            });
            mLayoutSuppliers.addView(itemView, params);
        }
    }

    private void setUpVR() {
        // The image starts hidden and is shown only when the first VR entry is a Gson map; only
        // that first entry is used.
        ivVR.setVisibility(View.GONE);
        if (vr.getDatas() == null || vr.getDatas().isEmpty())
            return;

        Object data = vr.getDatas().get(0);
        if (!(data instanceof LinkedTreeMap))
            return;
        ivVR.setVisibility(View.VISIBLE);
        // The image spans the content width, which is the screen minus padding on both sides, and
        // its height is 0.42 of that width: 1020 px wide gives 428 px.
        int w = DeviceInfo.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.activity_content_padding) * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, (int) (w * 0.42f));
        ivVR.setLayoutParams(params);

        String json = new Gson().toJson(data);
        // The map is turned into a typed B2BVR through a JSON round trip so its thumbnail path can
        // be read.
        B2BVR vrItem = new Gson().fromJson(json, B2BVR.class);
        GlideUtil.loadImage(mActivity, ExpoUtil.fullImgUrl(vrItem.getThumb()), 0, ivVR);
    }

}
