/*
 * Hosts the search bar and three swipeable result tabs, for products, suppliers and purchases,
 * whose fragments read the typed text through getSearchKeyword. A search-button tap runs doSearch,
 * which refreshes only the visible tab. The other tabs catch up when swiped into view, since each
 * compares its stored keyword with the field.
 */
package com.garredor.activity.b2b.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class B2BSearchActivity extends BaseAppActivity {
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.et_search_keyword)
    EditText etSearch;

    /**
     * Kept in the same order as the tab list, so the current tab index selects its fragment in
     * doSearch.
     */
    private final List<B2BBaseSearchFragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_navi_search_bar_whit_sliding_tab_layout;
    }

    @Override
    protected void initNaviHeadView() {
    }

    /**
     * Returns the live field text on every call, so an edit not yet searched already differs from
     * a tab's stored keyword.
     */
    public String getSearchKeyword() {
        return etSearch.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setHint("请输入关键字");
        etSearch.setOnEditorActionListener(this);
        /*Tabs*/
        List<KeyValueBean> tabs = new ArrayList<>();
        tabs.add(new KeyValueBean("产品", 1));
        tabs.add(new KeyValueBean("供应商", 2));
        tabs.add(new KeyValueBean("紧急求购", 3));
        /*Fragment*/
        mFragments.add(new ProductSearchFragment());
        mFragments.add(new SupplierSearchFragment());
        mFragments.add(new PurchaseSearchFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(mActivity.getSupportFragmentManager(), tabs, mFragments);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @OnClick({R.id.iv_search_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_btn:
                doSearch();
                break;
        }
    }

    @Override
    protected void doSearch() {
        super.doSearch();
        // Only the current tab's fragment is refreshed; its onRefresh reads the keyword from the
        // field itself.
        B2BBaseSearchFragment fragment = mFragments.get(slidingTabLayout.getCurrentTab());
        if (fragment != null) {
            fragment.onRefresh();
        }
    }
}
