/*
 * Shows an eight-field invoice form and saves it to the server. When started with an "id" extra,
 * it first loads that invoice and fills the form from the first record returned; without one, the
 * form starts empty and the save request carries no id. Submit requires a login check and every
 * field to be non-empty, then posts all fields under the server's key names together with the
 * login user id. A successful save returns RESULT_OK and closes the screen, which
 * InvoiceListActivity uses to reload its list.
 */
package com.garredor.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.bean.entity.Invoice;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;

import java.util.HashMap;
import java.util.List;

public class InvoiceEditActivity extends BaseAppActivity {

    /**
     * Assigned by InvoiceEditActivity_ViewBinding and set back to null by its unbind(), so none of
     * these views may be touched after unbinding.
     */
    @BindView(R.id.et_invoice_company_name) EditText etInvoiceCompanyName;
    @BindView(R.id.et_invoice_account) EditText etInvoiceAccount;
    @BindView(R.id.et_invoice_bank) EditText etInvoiceBank;
    /**
     * The id carries a tv_ prefix but the binding casts it to EditText, so the layout must declare
     * an EditText here or binding throws.
     */
    @BindView(R.id.tv_invoice_address) EditText etInvoiceAddress;
    @BindView(R.id.et_invoice_tel) EditText etInvoiceTel;
    @BindView(R.id.et_invoice_taxpayer_reg_number) EditText etInvoiceTaxpayerRegNumber;
    @BindView(R.id.et_invoice_post_address) EditText etInvoicePostAddress;
    @BindView(R.id.et_invoice_receives) EditText etInvoiceReceives;

    /**
     * Server id of the invoice being edited; null or empty means a new entry, which skips the
     * initial fetch and leaves "id" out of the save payload.
     */
    private String invoiceId;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt,"开票信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() != null){
            invoiceId = getIntent().getStringExtra("id");
        }

        // Only an existing invoice is fetched; a new one keeps the blank form.
        if(!TextUtils.isEmpty(invoiceId)){
            fetchInvoiceDetail();
        }
    }
    private void updateDetail(Invoice invoice){
        // A null invoice is replaced by an empty Invoice, so the setters below still run instead
        // of failing on null.
        if(invoice == null) invoice = new Invoice();
        etInvoiceCompanyName.setText(invoice.getCompany());
        // Puts the cursor after the loaded company name so typing appends rather than inserting at
        // the start.
        etInvoiceCompanyName.setSelection(etInvoiceCompanyName.getText().toString().length());
        etInvoiceAccount.setText(invoice.getAccount());
        etInvoiceBank.setText(invoice.getBank());
        etInvoiceTaxpayerRegNumber.setText(invoice.getTaxpayer_no());
        etInvoiceReceives.setText(invoice.getReceiver());
        etInvoiceTel.setText(invoice.getPhone());
        etInvoiceAddress.setText(invoice.getAddress());
        etInvoicePostAddress.setText(invoice.getInvoice_address());
    }
    /**
     * The progress dialog opened here is closed in both callbacks, so each outcome of the request
     * dismisses it.
     */
    private void fetchInvoiceDetail(){
        showDialog();
        ApiManager.getInstance()
                .getApiService()
                .getInvoiceDetail(invoiceId)
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Invoice>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Invoice>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // The detail endpoint answers with a list and only element 0 is used;
                            // a null or empty list leaves the form as it was, with no message.
                            if(response.getData() != null && response.getData().size() > 0){
                                updateDetail(response.getData().get(0));
                            }
                        }else{
                            toasty(response.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("获取开票详细信息出错: " + e.getLocalizedMessage());
                    }
                });
    }
    @OnClick({R.id.btn_invoice_edit_submit})
    public void onBtnClick(View view){
        switch (view.getId()){
            case R.id.btn_invoice_edit_submit:
                if(!checkLogin()) return;
                // TextUtils.isEmpty only checks length, so a field holding just spaces passes this
                // check and is sent as is.
                if(TextUtils.isEmpty(etInvoiceCompanyName.getText().toString()) ||
                        TextUtils.isEmpty(etInvoiceAccount.getText().toString()) ||
                        TextUtils.isEmpty(etInvoiceBank.getText().toString()) ||
                        TextUtils.isEmpty(etInvoiceTaxpayerRegNumber.getText().toString()) ||
                        TextUtils.isEmpty(etInvoiceAddress.getText().toString()) ||
                        TextUtils.isEmpty(etInvoiceReceives.getText().toString()) ||
                        TextUtils.isEmpty(etInvoicePostAddress.getText().toString()) ||
                        TextUtils.isEmpty(etInvoiceTel.getText().toString()))
                {
                    toasty("请填入所有字段");
                    return;
                }
                trySubmitSave();
                break;
            default:break;
        }
    }
    private void trySubmitSave(){
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("company", etInvoiceCompanyName.getText().toString());
        hashMap.put("account", etInvoiceAccount.getText().toString());
        hashMap.put("bank", etInvoiceBank.getText().toString());
        hashMap.put("taxpayer_no", etInvoiceTaxpayerRegNumber.getText().toString());
        hashMap.put("receiver", etInvoiceReceives.getText().toString());
        hashMap.put("phone", etInvoiceTel.getText().toString());
        hashMap.put("address", etInvoiceAddress.getText().toString());
        hashMap.put("invoice_address", etInvoicePostAddress.getText().toString());
        // Adding "id" only when editing lets the same saveInvoice call serve both new and existing
        // invoices.
        if(!TextUtils.isEmpty(invoiceId)){
            hashMap.put("id", invoiceId);
        }
        ApiManager.getInstance()
                .getApiService()
                .saveInvoice(LoginUserMgr.getInstance().getLoginUserId(), hashMap)
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            toasty("保存成功");
                            // RESULT_OK is what InvoiceListActivity checks, with request code
                            // 0x12C, before it refetches its list.
                            setResult(RESULT_OK);
                            goBack();
                        }else{
                            // Two specific server codes get fixed messages; any other failure code
                            // shows the server's own message.
                            if(response.getCode() == 10020){
                                toasty("已超出开票日期,请联系客服");
                            }
                            else if(response.getCode() == 10021){
                                toasty("保存失败，请重试");
                            }
                            else{
                                toasty(response.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("保存开票信息出错: " + e.getLocalizedMessage());
                    }
                });
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invoice_edit;
    }
}
