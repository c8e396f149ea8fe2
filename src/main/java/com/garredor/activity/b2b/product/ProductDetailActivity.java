/*
 * Shows one product's details, fetched by the id given to open(), together with a pager of
 * recommended products, a collect toggle, enquiry and supplier links, and add-to-cart and order
 * actions. onCreate attaches the pager adapter and draws an empty placeholder. fetchDetail then
 * opens a loading dialog, starts the collect-status lookup and requests the detail. However the
 * detail request ends, the recommendation request follows, and only its callbacks close that
 * dialog. The productDetail field is shared by the UI filling, the click handlers and the cart and
 * order requests, while collected records the last collect callback so the star icon can follow
 * it.
 */
package com.garredor.activity.b2b.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.ProductRecommendPageAdapter;
import com.garredor.bean.entity.ProductDetail;
import com.garredor.bean.entity.ProductRecommend;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.CollectStatusListener;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 产品详情页
 */
public class ProductDetailActivity extends BaseAppActivity implements CollectStatusListener {

    @BindView(R.id.iv_product_collect_btn)
    ImageView ivCollect;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_product_company_intro)
    TextView tvCompanyIntro;

    @BindView(R.id.vp_product)
    ViewPager mVPProduct;
    /**
     * Created in onCreate before anything reads getCount(), so the slide buttons and
     * updateMoreProductUI can rely on it being non-null.
     */
    private ProductRecommendPageAdapter mProductPageAdapter;

    /**
     * Null only until initDetailUI first runs in onCreate, which puts an empty placeholder here.
     * It is replaced when the detail response carries at least one item.
     */
    private ProductDetail productDetail;

    /**
     * Starts false and changes only through the collect and cancel-collect callbacks. It decides
     * whether a star tap collects or cancels.
     */
    private boolean collected;

    /**
     * A single handler for all nine bound buttons. Each case guards its own preconditions: pager
     * bounds for sliding, a login check for collect, enquiry, cart and order, and a productDetail
     * presence check for the navigation actions.
     */
    @OnClick({R.id.iv_product_collect_btn,
            R.id.iv_product_customer_service_btn,
            R.id.tv_product_add_cart_btn,
            R.id.tv_product_order_btn,
            R.id.btn_product_slide_left,
            R.id.btn_product_slide_right,
            R.id.tv_product_enquiry_btn,
            R.id.tv_product_more,
            R.id.tv_company_intro_more})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_product_slide_left:
                // Stops at the first page. For example, on page 0 a left tap does nothing, and on
                // page 2 it animates to page 1.
                if (mVPProduct.getCurrentItem() > 0) {
                    mVPProduct.setCurrentItem(mVPProduct.getCurrentItem() - 1,
                            true);
                }
                break;
            case R.id.btn_product_slide_right:
                // Stops at the last page. With 3 recommended pages, a right tap on page 2 fails
                // the check 2 < 2 and leaves the pager where it is. With no pages the limit is -1,
                // so the pager never moves.
                if (mVPProduct.getCurrentItem() < mProductPageAdapter.getCount() - 1) {
                    mVPProduct.setCurrentItem(mVPProduct.getCurrentItem() + 1,
                            true);
                }
                break;
            case R.id.iv_product_collect_btn:
                // Collect and enquiry use checkBHLogin, while cart and order use checkLogin. A
                // failed check returns before any request is sent.
                if (!checkBHLogin()) {
                    return;
                }
                // The toggle picks its request from the local flag alone. The flag changes only
                // when the matching success callback arrives, so the icon is not updated for a
                // request that fails.
                if (collected) {
                    ExpoUtil.userCancelCollect(this, getProductId(), AppConstants.COLLECT_TYPE_PRODUCT, this);
                } else {
                    ExpoUtil.userCollect(this, getProductId(), AppConstants.COLLECT_TYPE_PRODUCT, this);
                }
                break;
            case R.id.tv_product_add_cart_btn:
                if (!checkLogin()) {
                    return;
                }
                addShoppingCart();
                break;
            case R.id.tv_product_order_btn:
                if (!checkLogin()) {
                    return;
                }
                buyProduct();
                break;
            case R.id.tv_product_enquiry_btn:
                if (!checkBHLogin()) {
                    return;
                }
                if (productDetail != null) {
                    EnquiryActivity.open(this, productDetail.getItemid(),
                            productDetail.getTitle(), productDetail.getEmail(), productDetail.getCompany());
                }
                break;
            case R.id.tv_product_more:
                if (productDetail != null) {
                    SupplierDetailActivity.open(this, productDetail.getUserid(), 1);
                }
                break;
            case R.id.tv_company_intro_more:
                if (productDetail != null) {
                    SupplierDetailActivity.open(this, productDetail.getUserid());
                }
                break;
        }
    }

    /**
     * Called by ExpoUtil through the listener passed as this. Setting the flag before redrawing
     * keeps the icon and the next tap's choice in step.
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
     * The full star means collected and the outline star means not collected.
     */
    private void updateCollect() {
        ivCollect.setImageResource(collected ?
                R.mipmap.icon_collect_star_full : R.mipmap.icon_collect_star);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_detail;
    }

    /**
     * Stores the id under the "productId" extra. getProductId and addShoppingCart read the same
     * key, so the three must stay in agreement.
     */
    public static void open(BaseActivity activity, String productId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        activity.forward(intent);
    }

    /**
     * Read fresh from the launching intent on every call. It is null if the activity was started
     * without open().
     */
    private String getProductId() {
        return getIntent().getStringExtra("productId");
    }

    /**
     * Lets the base class handle the tap first, then opens the shopping cart only for a logged-in
     * user.
     */
    @Override
    public void onNaviRightClick(View v) {
        super.onNaviRightClick(v);
        if (!checkLogin()) {
            return;
        }
        forward(ShoppingCartActivity.class);
    }

    /**
     * The order matters: the adapter must be set before initDetailUI, because updateMoreProductUI
     * reads its count. At this point the count is zero, so the recommendation section starts
     * hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProductPageAdapter = new ProductRecommendPageAdapter(this);
        mVPProduct.setAdapter(mProductPageAdapter);
        initDetailUI();
        fetchDetail();
    }

    @Override
    protected void initNaviHeadView() {
    }

    /**
     * Runs twice: once with the empty placeholder at creation, and again when the detail arrives.
     */
    private void initDetailUI() {
        if (productDetail == null) {
            productDetail = new ProductDetail();
        }
        ExpoUtil.fillProductInfo(this, productDetail);


        // Each text is cleared before the HTML is rendered. An empty content or introduction
        // therefore leaves a blank view instead of text from the earlier pass.
        tvProductDesc.setText("");
        if (!TextUtils.isEmpty(productDetail.getContent())) {
            tvProductDesc.setText(Html.fromHtml(productDetail.getContent()));
        }
        tvCompanyIntro.setText("");
        if (!TextUtils.isEmpty(productDetail.getIntroduce())) {
            tvCompanyIntro.setText(Html.fromHtml(productDetail.getIntroduce()));
        }

        updateMoreProductUI();
    }

    /**
     * Shows the recommendation title, divider and pager only when the adapter has at least one
     * item. Otherwise all three are GONE, so no empty block remains.
     */
    private void updateMoreProductUI() {
        int visibility = mProductPageAdapter.getCount() > 0 ?
                View.VISIBLE
                : View.GONE;
        ViewFindUtils.find(this, R.id.layout_product_more_title)
                .setVisibility(visibility);
        ViewFindUtils.find(this, R.id.line_product_more)
                .setVisibility(visibility);
        ViewFindUtils.find(this, R.id.layout_product_more)
                .setVisibility(visibility);
    }

    /**
     * The dialog opened here stays up through both the detail and the recommendation requests,
     * because only fetchRecommendProducts closes it.
     */
    private void fetchDetail() {
        showDialog();
        // The collect-status lookup runs separately from the detail request, and its result
        // arrives through the listener callbacks.
        getCollectStatus();
        ApiManager.getInstance()
                .getCPhIApiService().getProductDetail(getProductId())
                .compose(RxUtil.<BaseResponse<List<ProductDetail>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<ProductDetail>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ProductDetail>> response) {
                        // Only the first item of a non-empty list is used. A successful response
                        // with null or empty data keeps the current placeholder.
                        if (response.isSuccess()) {
                            if (response.getData() != null
                                    && response.getData().size() > 0) {
                                productDetail = response.getData().get(0);
                                initDetailUI();
                            }
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                        // Called on both success and failure so the recommendation request always
                        // runs and closes the dialog.
                        fetchRecommendProducts();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Chained before the toast, as in onSuccess, so a failed detail request
                        // does not leave the dialog open.
                        fetchRecommendProducts();
                        mActivity.toasty("获取产品详情失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * The recommendation list is keyed by the same product id as the detail request.
     */
    private void fetchRecommendProducts() {
        ApiManager.getInstance().getCPhIApiService().getProductRecommend(getProductId(), 0, 50)
                .compose(RxUtil.<BaseResponse<List<ProductRecommend>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<ProductRecommend>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ProductRecommend>> response) {
                        // Closes the dialog opened in fetchDetail on every outcome of this
                        // request.
                        closeDialog();
                        if (response.isSuccess()) {
                            mProductPageAdapter.setUp(response.getData());
                            updateMoreProductUI();
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取产品推荐失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Passes this activity as the listener, so the result is meant to land in collected through
     * the callbacks above.
     */
    private void getCollectStatus() {
        ExpoUtil.fetchCollectStatus(this,
                getProductId(), AppConstants.COLLECT_TYPE_PRODUCT, this);
    }

    /**
     * 添加购物车
     */
    private void addShoppingCart() {
        // Builds the cart entry from the logged-in user id, the intent's product id and fields of
        // productDetail. If the detail has not arrived yet, those fields come from the empty
        // placeholder.
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", LoginUserMgr.getInstance().getLoginUserId());
        params.put("productid", getIntent().getStringExtra("productId"));
        params.put("thumb", productDetail.getThumb());
        params.put("title", productDetail.getTitle());
        params.put("desp", productDetail.getContent());
        params.put("category", productDetail.getCatname());
        params.put("gysmail", productDetail.getEmail());
        params.put("gysid", productDetail.getUserid());
        params.put("gysname", productDetail.getCompany());
        ApiManager.getInstance().getApiService().addShoppingCart(params)
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // On success the user is taken straight to the cart. Otherwise the
                            // server message is shown.
                            forward(ShoppingCartActivity.class);
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("添加购物车失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sends the order under the logged-in user id. Unlike the cart request, the product id here
     * comes from productDetail.getItemid() and not from the intent extra.
     */
    private void buyProduct() {
        showDialog();
        // The order API uses different key names from the cart API (product_id and gys_id).
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_id", productDetail.getItemid());
        params.put("product_name", productDetail.getTitle());
        params.put("product_image", productDetail.getThumb());
        params.put("gys_id", productDetail.getUserid());
        params.put("gys_name", productDetail.getCompany());
        params.put("product_category", productDetail.getCatname());
        params.put("product_desp", productDetail.getContent());
        ApiManager.getInstance().getApiService()
                .buyProduct(LoginUserMgr.getInstance().getLoginUserId(), params)
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // A successful order only shows a toast and the user stays on this
                            // page.
                            toasty("下单成功");
                        } else {
                            mActivity.toasty("下单失败: " + response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("下单出错: " + e.getLocalizedMessage());
                    }
                });
    }
}
