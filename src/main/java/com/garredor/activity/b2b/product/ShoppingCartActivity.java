/*
 * Shows the logged-in user's shopping cart as a pull-to-refresh list with paged loading,
 * swipe-to-delete and a check-all toggle. Two actions work on the checked items: an enquiry and
 * placing orders. onCreate wires the listeners, the swipe delete menu and the adapter, applies the
 * current check-all state, then calls onRefresh, which after 200 ms resets page to 0 and calls
 * loadDatas. loadDatas fetches 20 items per page, then replaces or appends them, and rolls back a
 * failed load-more page. Ordering chains buyProduct calls, one request per checked item, and each
 * call starts only after the previous one succeeded.
 */
package com.garredor.activity.b2b.product;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.cc.widgets.DialogAlert;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.ShoppingCartAdapter;
import com.garredor.bean.entity.ShoppingCart;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.SwipeDeleteItemClickListener;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShoppingCartActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, SwipeDeleteItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.tv_order_check_all_btn)
    TextView tvCheckAllBtn;

    /**
     * Page index sent to getShoppingCart as is, with a page size of 20. onRefresh resets it and
     * onLoadMore advances it.
     */
    private int page;
    private ShoppingCartAdapter mAdapter;
    /**
     * Whether the check-all toggle is on. The toggle flips it, and updateCheckAll applies it to
     * the adapter's rows.
     */
    private boolean checkAllMode;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "购物车");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtil.initRefreshRecyclerView(this, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeMenuItemClickListener(ExpoUtil.getSwipeDeleteItemClickListener(this));
        mRecyclerView.setSwipeMenuCreator(ExpoUtil.getSwipeDeleteMenu(this));

        mAdapter = new ShoppingCartAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // checkAllMode starts false, so this unchecks all rows and sets the unselected icon before
        // any data loads.
        updateCheckAll();

        onRefresh();
    }

    @OnClick({R.id.layout_order_check_all, R.id.tv_cart_enquiry_btn, R.id.tv_cart_order_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_order_check_all:
                // Flips the mode, then checks or unchecks the rows and swaps the icon at once.
                checkAllMode = !checkAllMode;
                updateCheckAll();
                break;
            case R.id.tv_cart_enquiry_btn: // 询盘
                if (checkUserValid()) {
                    List<ShoppingCart> checkedList = mAdapter.getCheckedProducts();
                    ArrayList<String> ids = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    // Collects the supplier names of the checked items, and more than one distinct
                    // name blocks the enquiry. gysMail ends up as the last checked item's mail.
                    Set<String> gysSet = new HashSet<>();
                    String gysMail = "";
                    for (ShoppingCart cart : checkedList) {
                        ids.add(cart.getProductid());
                        titles.add(cart.getTitle());
                        gysSet.add(cart.getGysname());
                        gysMail = cart.getGysmail();
                    }
                    if (gysSet.size() > 1) {
                        toasty("不同供应商无法统一询盘");
                        return;
                    }
                    // An empty selection shows a prompt instead. When ids is non-empty, gysSet
                    // holds exactly one entry at this point, so its single supplier name is
                    // passed.
                    if (ids.size() > 0) {
                        EnquiryActivity.open(this, ids, titles, gysMail, gysSet.iterator().hasNext() ? gysSet.iterator().next() : "");
                    } else {
                        toasty("请选择产品");
                    }
                }
                break;
            case R.id.tv_cart_order_btn: // 下单
                if (checkUserValid()) {
                    // Ordering starts only after the user confirms, and buyProduct(0) begins the
                    // chain at the first checked item.
                    DialogAlert dialog = new DialogAlert(this, "是否确认下单？", new DialogAlert.OnAlertClickListener() {
                        @Override
                        public void onConfirm(int btnText) {
                            buyProduct(0);
                        }

                        @Override
                        public void onCancel(int btnText) {
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * checkAllMode sets both the adapter's checked state and the toggle's left icon.
     */
    private void updateCheckAll() {
        if (checkAllMode) {
            mAdapter.checkAll();
        } else {
            mAdapter.uncheckedAll();
        }
        tvCheckAllBtn.setCompoundDrawablesWithIntrinsicBounds(checkAllMode ? R.mipmap.btn_selected : R.mipmap.btn_unselect, 0, 0, 0);
    }

    @Override
    public void onRefresh() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadDatas();
    }

    private void loadDatas() {
        // Captured so the callbacks can tell whether page still refers to this request.
        final int requestPage = page;
        ApiManager.getInstance().getApiService().getShoppingCart(LoginUserMgr.getInstance().getLoginUserId(), page, 20)
                .compose(RxUtil.<BaseResponse<List<ShoppingCart>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<ShoppingCart>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ShoppingCart>> response) {
                        mRefreshLayout.setRefreshing(false);

                        if (response.isSuccess()) {
                            int size = response.getData() == null ? 0 : response.getData().size();
                            // Exactly 20 rows means more may follow, and page 0 results replace
                            // the list.
                            showDatas(response.getData(), requestPage == 0, size == 20);
                        } else {
                            // Undoes the load-more advance only if nothing has moved page since.
                            // load-more stays enabled, so the same page is retried next time.
                            if (requestPage > 0 && page == requestPage) {
                                page--;
                                mRecyclerView.loadMoreFinish(false, true);
                            }
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mRefreshLayout.setRefreshing(false);
                        if (requestPage > 0 && page == requestPage) {
                            page--;
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        mActivity.toasty("获取购物车数据失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * loadMoreFinish receives whether this batch was null or empty and whether a full page of 20
     * arrived. No empty-state view is updated here.
     */
    private void showDatas(List<ShoppingCart> list, boolean clear, boolean hasMore) {
        if (clear) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(list);
        mRecyclerView.loadMoreFinish(list == null || list.isEmpty(), hasMore);
    }

    @Override
    public void onItemDeleteClick(int pos) {
        // pos indexes the adapter. deleteShoppingCart removes the row locally only after the
        // server reports success.
        ShoppingCart item = (ShoppingCart) mAdapter.getItem(pos);
        deleteShoppingCart(item);
    }

    private void deleteShoppingCart(final ShoppingCart shoppingCart) {
        showDialog();
        // Deletes by the cart entry's own id, not its product id. The progress dialog stays up
        // until either callback closes it.
        ApiManager.getInstance().getApiService().deleteShoppingCart(shoppingCart.getId())
                .compose(RxUtil.<BaseResponse<List<ShoppingCart>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<ShoppingCart>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ShoppingCart>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            mAdapter.remove(shoppingCart);
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("删除购物车数据失败: " + e.getLocalizedMessage());
                    }
                });
    }

    // Orders the checked products one by one, advancing to the next after each success
    private void buyProduct(final int index) {
        // The checked list is read again on each step, so index refers into the selection as it
        // stands at that moment. With nothing checked, the method returns before any dialog is
        // shown.
        List<ShoppingCart> checkedList = mAdapter.getCheckedProducts();
        final int count = checkedList.size();
        if (count <= 0) {
            return;
        }
        // The dialog opens once, at the start of the chain. It closes on the last success, on any
        // failure, or when index has passed the end of the list.
        if (index == 0) {
            showDialog();
        }
        if (index > count - 1) {
            closeDialog();
            return;
        }
        ShoppingCart item = checkedList.get(index);
        // Order fields for one item, taken from its cart entry.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("product_id", item.getProductid());
        maps.put("product_name", item.getTitle());
        maps.put("product_image", item.getThumb());
        maps.put("gys_id", item.getGysid());
        maps.put("gys_name", item.getGysname());
        maps.put("product_category", item.getCategory());
        maps.put("product_desp", item.getDesp());

        ApiManager.getInstance().getApiService().buyProduct(LoginUserMgr.getInstance().getLoginUserId(), maps)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Example with three checked items: successes at index 0 and 1 call
                        // buyProduct(1) and buyProduct(2). At index 2, isLast is true, so a
                        // success toast, a list refresh and closing the dialog follow. A failure
                        // at any step stops the chain, and orders already placed stay placed.
                        boolean isLast = index >= count - 1;
                        if (response.isSuccess()) {
                            if (isLast) {
                                toasty("下单成功");
                                onRefresh();
                            } else {
                                buyProduct(index + 1);
                            }
                            if (isLast) {
                                closeDialog();
                            }
                        } else {
                            mActivity.toasty("下单失败: " + response.getMessage());
                            closeDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("下单异常: " + e.getLocalizedMessage());
                    }
                });
    }
}
