/*
 * Loads the logged-in user's invoices into a list and offers add, edit and a hotline call. The add
 * button is disabled whenever the server returns at least one invoice and enabled when it returns
 * none. Tapping an item opens InvoiceEditActivity with the item's id only when its status is "1";
 * any other status shows a message with the hotline number instead. Add and edit both start the
 * editor with request code 0x12C, and a RESULT_OK coming back on that code triggers a fresh fetch.
 */
package com.garredor.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.InvoiceAdapter;
import com.garredor.bean.entity.Invoice;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.OnItemClickListener;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class InvoiceListActivity extends BaseActivity implements OnItemClickListener{

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.btn_add_invoice)
    TextView btnAddInvoice;

    /**
     * The hotline number is used in three places: the footer label, the dialer action and the
     * status toast, so changing it here updates all of them.
     */
    private final String KEFU_TEL = "021-12345678";
    private InvoiceAdapter mAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invoice_list;
    }
    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt,"开票信息");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTextViewByIdAndStr(R.id.tv_invoice_tel,String.format("如有疑问，请拨打客服热线：%s", KEFU_TEL));

        // The list gets a header view before the adapter is attached; item positions sent to
        // onItemClick come from the adapter's listener, not from the recycler.
        mRecyclerView.addHeaderView(AppUtil.createEmptyView(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mActivity, R.color.divider_color)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Swipe actions are turned off, so rows respond only to taps.
        mRecyclerView.setItemViewSwipeEnabled(false);

        mAdapter = new InvoiceAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        fetchInvoices();
    }
    @OnClick({R.id.btn_add_invoice, R.id.tv_invoice_tel})
    public void onBtnClick(View view){
        switch (view.getId()){
            case R.id.btn_add_invoice:
                // 0x12C (300 in decimal) is shared with the edit path in onItemClick, and
                // onActivityResult matches it to reload.
                forward(InvoiceEditActivity.class, 0x12C);
                break;
            case R.id.tv_invoice_tel:
                callPhone(KEFU_TEL);
                break;
            default:break;
        }
    }
    private void fetchInvoices(){
        showDialog();
        ApiManager.getInstance()
                .getApiService()
                .getInvoices(LoginUserMgr.getInstance().getLoginUserId())
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Invoice>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Invoice>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // The button's enabled state and background are switched together, so
                            // the disabled look always matches the state.
                            if(response.getData().size() > 0){
                                btnAddInvoice.setEnabled(false);
                                btnAddInvoice.setBackground(getResources().getDrawable(R.drawable.round_corner_shade_app_disable_color_style));
                            }else{
                                btnAddInvoice.setEnabled(true);
                                btnAddInvoice.setBackground(getResources().getDrawable(R.drawable.round_corner_shade_app_color_style));
                            }
                            // The adapter receives the full list from the server on every fetch,
                            // including after a return from the editor.
                            mAdapter.fillDatas(response.getData());
                        }else{
                            toasty(response.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("获取开票信息出错: " + e.getLocalizedMessage());
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; backing out of the editor leaves the default cancelled result
        // and the list unchanged.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x12C:
                    fetchInvoices();
                    break;
                default:break;
            }
        }
    }
    @Override
    public void onItemClick(int position) {
        Invoice item = (Invoice)mAdapter.getItem(position);
        // Only this status value lets the user edit an invoice; every other value, including null,
        // goes to the message branch.
        if("1".equals(item.getStatus())){
            Intent intent = new Intent(this, InvoiceEditActivity.class);
            intent.putExtra("id", item.getId());
            forward(intent, 0x12C);
        }else{
            toasty(String.format("如要修改，联系客服%s",KEFU_TEL));
        }
    }
}
