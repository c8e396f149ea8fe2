/*
 * Shows a single-choice list picker and returns the chosen item to the activity that opened it.
 * openPicker stores a flag and a title in the intent, and onCreate reads the flag back to decide
 * which fixed or loaded data set the ListPickerAdapter shows. Tapping a row stores that item in
 * the adapter as the selection, and the right-hand text button clears the selection. Both then go
 * through goBack, which is the single place where the selection is packed into the result intent.
 */
package com.garredor.activity.b2b;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.garredor.adapter.ListPickerAdapter;
import com.garredor.bean.ExpoIdName;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.ExpoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.io.Serializable;

/**
 * Implements SwipeItemClickListener so that row taps arrive at onItemClick. The three view fields
 * are filled by the generated ListPickerActivity_ViewBinding.
 */
public class ListPickerActivity extends BaseActivity implements SwipeItemClickListener {

    @BindView(R.id.navi_right_img_btn)
    ImageView ivNaviRightBtn;

    @BindView(R.id.navi_right_txt_btn)
    TextView tvNaviRightBtn;

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;

    /**
     * Holds both the rows and the current selection; it is created in onCreate, and goBack and
     * onNaviRightClick read from it.
     */
    private ListPickerAdapter mAdapter;

    /**
     * Overload with an empty title; the flag alone still selects the data set.
     */
    public static void openPicker(BaseActivity activity, int flag) {
        openPicker(activity, "", flag);
    }

    /**
     * The flag plays two roles: it is stored under "flag" for onCreate to pick the list, and it is
     * passed to forward as its second argument. No "provinceId" extra is added here, so a city
     * picker opened through this method reads province id 0.
     */
    public static void openPicker(BaseActivity activity, String title, int flag) {
        Intent intent = new Intent(activity, ListPickerActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("title", title);
        activity.forward(intent, flag);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler_view;
    }

    /**
     * Sets the title from the "title" extra, which openPicker always provides and which may be
     * empty. It hides the right image button and shows the right text button in its place, which
     * onNaviRightClick then handles.
     */
    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, getIntent().getStringExtra("title"));

        ivNaviRightBtn.setVisibility(View.GONE);
        tvNaviRightBtn.setText("清除");
        tvNaviRightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        // A null selection tells the caller that the value was cleared. goBack still reports
        // RESULT_OK, so the caller has to look at the data to tell a clear from a pick.
        mAdapter.setSelectedValue(null);
        goBack();
    }

    /**
     * Every exit that passes through here sets RESULT_OK, with the adapter's current selection
     * under "data". If nothing was picked, that value is whatever the adapter holds at the time.
     */
    @Override
    public void goBack() {
        Intent intent = new Intent();
        // The cast lets Intent.putExtra pick its Serializable overload, so the selected item type
        // has to be Serializable.
        intent.putExtra("data", (Serializable) mAdapter.getSelectedValue());
        setResult(RESULT_OK, intent);
        super.goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mActivity, R.color.divider_color)));

        mRecyclerView.setSwipeItemClickListener(this);

        mAdapter = new ListPickerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // The flag defaults to 0 when it is missing. A flag that matches no case leaves the
        // adapter empty.
        int flag = getIntent().getIntExtra("flag", 0);
        switch (flag) {
            // The purchase-area and supplier-area pickers both show the province list, and so does
            // LIST_PICKER_USER_PROVINCE further down.
            case AppConstants.LIST_PICKER_PURCHASE_AREA:
            case AppConstants.LIST_PICKER_SUPPLIER_AREA:
                mAdapter.fillDatas(ExpoIdName.getProvinces());
                break;
            case AppConstants.LIST_PICKER_SUPPLIER_BUSINESS_TYPE: // 供应商类型
                mAdapter.fillDatas(ExpoIdName.getSupplierTypes());
                break;
            case AppConstants.LIST_PICKER_PURCHASE_PUBLISH_TIME: // 发布时间排序
                mAdapter.fillDatas(ExpoIdName.getPublishTimeSorts());
                break;

            case AppConstants.LIST_PICKER_USER_GENDER: // 性别
                mAdapter.fillDatas(ExpoIdName.getGenders());
                break;
            case AppConstants.LIST_PICKER_USER_COUNTRY: // 国家
                mAdapter.fillDatas(ExpoUtil.getCountryDatas(this));
                break;
            case AppConstants.LIST_PICKER_USER_PROVINCE: // 省份
                mAdapter.fillDatas(ExpoIdName.getProvinces());
                break;
            case AppConstants.LIST_PICKER_USER_CITY: // 城市
                // The city list depends on a "provinceId" extra that the caller has to add. If it
                // is missing, ExpoUtil.getCityDatas is called with 0.
                int provinceId = getIntent().getIntExtra("provinceId", 0);
                mAdapter.fillDatas(ExpoUtil.getCityDatas(this, provinceId));
                break;
            case AppConstants.LIST_PICKER_PURCHASE_TYPE: // 求购类型
                mAdapter.fillDatas(ExpoIdName.getPurchaseTypes());
                break;
            case AppConstants.LIST_PICKER_SUPPLIER_MAIN_SALE_MARKET: // 洲
                mAdapter.fillDatas(ExpoIdName.getContinents());
                break;
            case AppConstants.LIST_PICKER_SUPPLIER_CONTRACT_MAKE:
                mAdapter.fillDatas(ExpoIdName.getContractMake());
                break;
        }
    }

    /**
     * Records the tapped item as the selection and returns at once, so only one row is ever
     * picked.
     */
    @Override
    public void onItemClick(View view, int position) {
        mAdapter.setSelectedValue(mAdapter.getItem(position));
        goBack();
    }
}
