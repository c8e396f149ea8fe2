/*
 * Shows the product details for one order. open puts the Order into an Intent under the "order"
 * key. onCreate reads it back and fills the product views from an empty ProductDetail right away.
 * It then fetches the real detail by the order's product id and fills the views again with the
 * first item of the response. Taps on the seller-phone text view are handled by onBtnClick.
 */
package com.garredor.activity.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.bean.entity.Order;
import com.garredor.bean.entity.ProductDetail;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    private ProductDetail productDetail;
    private Order order;

    public static void open(BaseActivity mActivity, Order order) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order", order);
        mActivity.forward(intent);
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Order must arrive as a Serializable extra under "order", as open puts it. Without
        // it, order is null and fetchProductDetail throws when it reads the product id.
        order = (Order) getIntent().getSerializableExtra("order");
        initProductInfo();

        fetchProductDetail();
    }

    private void initProductInfo() {
        // Keeps a fetched detail across calls. Only a call made before any fetch creates an empty
        // placeholder, so the views can still be filled.
        if (productDetail == null){
            productDetail = new ProductDetail();
        }
        ExpoUtil.fillProductInfo(this, productDetail);

        addTextViewByIdAndStr(R.id.tv_order_seller_phone, String.format("联系卖家: %s", "TODO"));

    }

    @OnClick(R.id.tv_order_seller_phone)
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_seller_phone:
                callPhone("");//TODO
                break;
        }

    }

    private void fetchProductDetail() {

        showDialog();

        ApiSubscriberCallBack callBack = new ApiSubscriberCallBack<BaseResponse<List<ProductDetail>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ProductDetail>> response) {
                closeDialog();
                if (response.isSuccess()) {

                    // A null or empty list leaves the current detail shown. When several items
                    // come back, only the first is used.
                    if (response.getData() != null && response.getData().size() > 0) {
                        productDetail = response.getData().get(0);
                        initProductInfo();
                    }

                } else {
                    mActivity.toasty(response.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                closeDialog();
                mActivity.toasty("获取产品详情失败: " + e.getLocalizedMessage());
            }
        };

        // Uses the getCPhIApiService service rather than getApiService, and sends the numeric
        // product id as a string.
        ApiManager.getInstance()
                .getCPhIApiService()
                .getProductDetail(String.valueOf(order.getProduct_id()))
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

}
