/*
 * Shows two fixed tabs in a ViewPager and fills each with an InstrumentFragment built from
 * categories fetched from the API. onCreate creates the two tab descriptors and an adapter with an
 * empty fragment list, then calls fetchCategory. On success, setupCategory splits the categories
 * between the tabs by id and pushes the new fragments into the adapter and the tab strip. Until
 * that reply arrives, the pager has no fragments.
 */
package com.garredor.activity.b2b.instrument;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.base.BaseFragment;
import com.cc.bean.KeyValueBean;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.user.meeting.RemindActivity;
import com.garredor.adapter.TabPagerAdapter;
import com.garredor.bean.entity.Category;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InstrumentActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabPagerAdapter mAdapter;

    /**
     * Tab descriptors; the flag of each (1 or 2) decides in setupCategory which category subset
     * its fragment gets.
     */
    private final List<KeyValueBean> mTabs = new ArrayList<>();
    /**
     * Owned here and shared with the adapter; setupCategory clears it and rebuilds it in tab
     * order.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sliding_tab_layout;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "机械仪器");
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        // Opens RemindActivity after the base class has handled the click.
        forward(RemindActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabs.add(new KeyValueBean(1, "制药工程与设备", null));
        mTabs.add(new KeyValueBean(2, "实验室仪器及设备", null));
        // The fragment list is still empty at this point; setupCategory fills it once the
        // categories arrive.
        mAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager(), mTabs, mFragments);
        viewPager.setAdapter(mAdapter);

        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setOnTabSelectListener(this);

        fetchCategory();
    }

    private void fetchCategory() {
        // The dialog is closed in both callbacks, so every reply dismisses it, whether it
        // succeeds, is rejected or fails.
        showDialog();
        ApiManager.getInstance().getCPhIApiService().getInstrumentCategory()
                .compose(RxUtil.<BaseResponse<List<Category>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Category>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Category>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // A successful reply with null data still builds both tabs, each with
                            // an empty category list.
                            setupCategory(response.getData() != null ? response.getData() : new ArrayList<Category>());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取分类失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Categories with catid below 300 go to the tab with flag 1; the remaining ones stay in list
     * for the other tab. Example: catids 120, 250 and 310 give the first tab [120, 250] and the
     * second tab [310]. removeAll changes the passed list in place, so the second fragment
     * receives the same list object.
     */
    private void setupCategory(List<Category> list) {
        mFragments.clear();
        ArrayList<Category> firstTabCategories = new ArrayList<>();
        for (Category category : list) {
            if (category.getCatid() < 300) firstTabCategories.add(category);
        }
        list.removeAll(firstTabCategories);

        // One fragment is added per tab, in mTabs order, so fragment i lines up with tab i.
        for (KeyValueBean tab : mTabs) {
            int type = tab.getFlag();
            if (type == 1) {
                mFragments.add(InstrumentFragment.getInstance(firstTabCategories));
            } else {
                mFragments.add(InstrumentFragment.getInstance((ArrayList<Category>) list));
            }
        }

        // The adapter gets the rebuilt fragments first, and then the tab strip is refreshed so
        // that it rereads the pager's pages.
        mAdapter.setUpFragments(mFragments);
        slidingTabLayout.notifyDataSetChanged();
        onTabSelect(0);
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }
}
