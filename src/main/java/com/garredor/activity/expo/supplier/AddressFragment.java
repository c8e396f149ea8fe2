/*
 * Shows a supplier's detail header at the top of a swipe-menu list, with an address adapter set
 * beneath it. The header is drawn once without company data in initView and is redrawn whenever a
 * supplier-detail update arrives over EventBus. The subscription runs from onViewCreated to
 * onDestroyView.
 */
package com.garredor.activity.expo.supplier;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.bean.MessageEvent;
import com.garredor.R;
import com.garredor.adapter.SupplierAddressAdapter;
import com.garredor.bean.entity.CompanyDetail;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.ExpoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 详情里面的 地址fragment
public class AddressFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * Kept so each later company update redraws this same header rather than adding another.
     */
    private View headerView;
    private SupplierAddressAdapter mAdapter;


    /**
     * Stores the company id in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static AddressFragment getInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passing the list as parent with attachToRoot false gives the header the list's layout
        // params, while addHeaderView does the actual attaching.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.view_supplier_detail_header,
                mRecyclerView, false);
        mRecyclerView.addHeaderView(headerView);
        // Draws the header before any company data exists; onCompanyUpdate redraws it with the
        // real detail.
        ExpoUtil.updateSupplierDetailHeaderView(mActivity, headerView, null);

        mAdapter = new SupplierAddressAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the subscriber is sticky, registering here at once delivers the last sticky
        // MessageEvent posted, so a detail posted before this view existed still reaches the
        // header.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCompanyUpdate(MessageEvent event) {
        // Other flags on the shared MessageEvent type are ignored, and the object is cast to
        // CompanyDetail only under this flag.
        if (event.getFlag() == AppConstants.EVENT_MSG_FLAG_SUPPLIER_DETAIL_UPDATE) {
            CompanyDetail companyDetail = (CompanyDetail) event.getObject();
            ExpoUtil.updateSupplierDetailHeaderView(mActivity, headerView, companyDetail);
        }
    }

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onRefresh() {

    }
}
