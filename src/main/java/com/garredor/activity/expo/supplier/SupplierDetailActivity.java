/*
 * Shows a supplier's detail screen as four tabs that share one company id, then loads the
 * company's detail and, for a logged-in user, its collect status. open puts the company id and a
 * starting tab index into the intent. onCreate builds one fragment per tab from that id, binds
 * them to the tab bar, and fetchDetail reads the id again to request the detail. fetchDetail hands
 * the first returned detail to getCollectStatus, which fills in the collect flag when it can and
 * then passes the detail to ExpoUtil.notifySupplierDetailUpdate on every path. The progress dialog
 * opened by fetchDetail is closed by whichever step ends the chain.
 */
package com.garredor.activity.expo.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.bean.TabEntity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductMgrListActivity;
import com.garredor.bean.entity.CollectZanStatus;
import com.garredor.bean.entity.CompanyDetail;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SupplierDetailActivity extends BaseActivity {

    /**
     * Tab titles, unselected icons and selected icons are matched by index and must keep the same
     * length and order as the fragments added in onCreate; the loop there walks mTitles.length, so
     * a shorter icon array throws ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {"首页", "全部产品", "新闻动态", "公司地址"};
    private final int[] mIconUnselectIds = {R.mipmap.home, R.mipmap.chanpin, R.mipmap.xinwen, R.mipmap.dingwei};
    private final int[] mIconSelectIds = {R.mipmap.home_press, R.mipmap.chanpin_press, R.mipmap.xinwen_press, R.mipmap.dingwei_press};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.layout_tab_menu)
    CommonTabLayout mTabMenuLayout;

    /**
     * Opens the screen on the first tab, index 0.
     */
    public static void open(BaseActivity activity, String companyId) {
        open(activity, companyId, 0);
    }

    /**
     * selectedTab is an index into the tab arrays, e.g. 1 for the second tab; the two extras set
     * here are what onCreate and fetchDetail read back.
     */
    public static void open(BaseActivity activity, String companyId, int selectedTab) {
        Intent intent = new Intent(activity, SupplierDetailActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("selectedTab", selectedTab);
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_supplier_detail;
    }

    @Override
    protected void initNaviHeadView() {
        // A fixed title shows until fetchDetail replaces it with the company name.
        addTextViewByIdAndStr(R.id.navi_title_txt, "供应商");
        // The right button is hidden here; the icon set next only shows if it is made visible.
        ivNaviRightBtn.setVisibility(View.GONE);
        ivNaviRightBtn.setImageResource(R.mipmap.icon_white_edit);
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        forward(ProductMgrListActivity.class);
    }

    @BindView(R.id.navi_right_img_btn)
    ImageView ivNaviRightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String companyId = getIntent().getStringExtra("companyId");
        // Fragments are added in the same order as mTitles so tab i shows fragment i, and all four
        // get the same company id.
        mFragments.add(SupplierFragment.getInstance(companyId));
        mFragments.add(ProductFragment.getInstance(companyId));
        mFragments.add(NewsFragment.getInstance(companyId));
        mFragments.add(AddressFragment.getInstance(companyId));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new com.cc.bean.TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabMenuLayout.setTabData(mTabEntities, this, R.id.fragment_container, mFragments);
        // A selectedTab of 0 skips the explicit switch and leaves whichever tab setTabData shows;
        // any other value switches only after setTabData has run.
        if (getIntent().getIntExtra("selectedTab", 0) != 0) {
            openTab(getIntent().getIntExtra("selectedTab", 0));
        }
        fetchDetail();
    }

    /**
     * SupplierFragment also calls this to jump to index 1.
     */
    public void openTab(int pos) {
        mTabMenuLayout.setCurrentTab(pos);
    }

    private void fetchDetail() {
        showDialog();
        ApiManager.getInstance().getCPhIApiService().getCompanyDetail(getIntent().getStringExtra("companyId"))
                .compose(RxUtil.<BaseResponse<List<CompanyDetail>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<CompanyDetail>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CompanyDetail>> rep) {
                        // A failed status shows the server message and closes the dialog; a
                        // successful status with null data closes it silently and passes nothing
                        // to ExpoUtil.
                        if (rep.isSuccess()) {
                            if (rep.getData() != null) {
                                // Only the first item of the list is used; an empty list gives a
                                // blank CompanyDetail so the status lookup and publishing still
                                // run.
                                CompanyDetail detail = rep.getData() == null || rep.getData().isEmpty()
                                        ? null : rep.getData().get(0);
                                if (detail == null) {
                                    detail = new CompanyDetail();
                                }
                                // The dialog stays open here because getCollectStatus closes it,
                                // which is why this branch returns before the closeDialog below.
                                getCollectStatus(detail);
                                addTextViewByIdAndStr(R.id.navi_title_txt, detail.getCompany());
                                return;
                            }
                        } else {
                            mActivity.toasty(rep.getMessage());
                        }
                        closeDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A transport error closes the dialog and passes nothing to ExpoUtil, so
                        // the tabs keep whatever detail they had.
                        closeDialog();
                        mActivity.toasty("获取供应商详情失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private void getCollectStatus(final CompanyDetail companyDetail) {
        // Without a logged-in user the status request is skipped and the detail is published with
        // its collect flag left unchanged.
        if (!LoginUserMgr.getInstance().isLogin()) {
            closeDialog();
            ExpoUtil.notifySupplierDetailUpdate(companyDetail);
            return;
        }
        // The captured companyDetail is updated in place with the logged-in user's status for the
        // company's user id.
        ApiManager.getInstance().getApiService().getCollectZan(LoginUserMgr.getInstance().getLoginUserId(),
                companyDetail.getUserid(), 4)
                .compose(RxUtil.<BaseResponse<CollectZanStatus>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<CollectZanStatus>>() {
                    @Override
                    public void onSuccess(BaseResponse<CollectZanStatus> rep) {
                        closeDialog();
                        // The collect flag is only set when the status call succeeds; a failed
                        // status still publishes the detail without it.
                        if (rep.isSuccess()) {
                            companyDetail.setCollect(rep.getData().isCollect());
                            ExpoUtil.notifySupplierDetailUpdate(companyDetail);
                            return;
                        } else {
                            // The server message is shown, but the detail is still published.
                            mActivity.toasty(rep.getMessage());
                            ExpoUtil.notifySupplierDetailUpdate(companyDetail);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取产品收藏状态失败: " + e.getLocalizedMessage());
                        ExpoUtil.notifySupplierDetailUpdate(companyDetail);
                    }
                });
    }
}
