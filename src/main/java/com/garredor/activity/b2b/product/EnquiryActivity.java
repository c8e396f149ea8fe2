/*
 * Runs the enquiry form for one or more products. The open() overloads check the user and pass
 * parallel id and title lists, the email and the company name as intent extras. onCreate fills the
 * supplier field and a comma-joined list of product titles. Five label views act as toggles, whose
 * state lives in checkboxMap keyed by view id. On send, a single parameter map is built and
 * submitted to each product id in turn, one request after the previous one succeeds, with a
 * progress dialog shown for the whole chain.
 */
package com.garredor.activity.b2b.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.WheelPicker;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnquiryActivity extends BaseAppActivity implements WheelPicker.DatePickLisenter {

    /**
     * Checked state per toggle view id; a missing key counts as unchecked, and only checkBoxClick
     * writes entries.
     */
    private Map<Integer, Boolean> checkboxMap = new HashMap<>();

    /**
     * Wraps the single id and title in one-element lists so both entry points share the list-based
     * path.
     */
    public static void open(BaseAppActivity context, String id, String title, String email, String companyName) {
        ArrayList<String> idList = new ArrayList<>(1);
        idList.add(id);
        ArrayList<String> titleList = new ArrayList<>(1);
        titleList.add(title);
        open(context, idList, titleList, email, companyName);
    }

    public static void open(BaseAppActivity context, ArrayList<String> ids, ArrayList<String> titles, String email, String companyName) {
        // When checkUserValid() returns false the screen is not opened and nothing else happens
        // here.
        if (!context.checkUserValid()) {
            return;
        }
        Intent intent = new Intent(context, EnquiryActivity.class);
        // The keys "titles" and "itemIds" must match the reads in onCreate and trySubmit; only the
        // ids drive requests, while the titles are only displayed.
        intent.putStringArrayListExtra("titles", titles);
        intent.putStringArrayListExtra("itemIds", ids);
        intent.putExtra("email", email);
        intent.putExtra("companyName", companyName);
        context.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enquiry;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "询盘");
    }

    @BindView(R.id.et_enquiry_to)
    EditText etEnquiryToSupplier;
    @BindView(R.id.tv_enquiry_product_name)
    TextView tvEnquiryProductName;
    @BindView(R.id.et_enquiry_subject)
    EditText etEnquirySubject;
    @BindView(R.id.et_enquiry_message_content)
    EditText etEnquiryContent;
    @BindView(R.id.et_enquiry_caigou_count)
    EditText etEnquiryPurchaseCount;
    @BindView(R.id.tv_enquiry_order_date)
    TextView tvEnquiryOrderDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //填充供应商名称
        etEnquiryToSupplier.setText(getIntent().getStringExtra("companyName"));
        //设置光标在末尾
        etEnquiryToSupplier.setSelection(etEnquiryToSupplier.getText().toString().length());
        //填充产品名称
        StringBuffer sb = new StringBuffer();
        // Expects the titles extra to be present, as both open() overloads put it; the counter
        // suppresses the comma after the last entry, so ["A","B","C"] shows as "A,B,C" and a
        // single title shows alone.
        ArrayList<String> titles = getIntent().getStringArrayListExtra("titles");
        int i = 0;
        for (String title : titles) {
            sb.append(title);
            if (i < titles.size() - 1) {
                sb.append(",");
            }
            i++;
        }
        tvEnquiryProductName.setText(sb);
    }

    private void checkBoxClick(int id) {
        // An id never clicked reads as false, so its first click checks it and the second unchecks
        // it.
        boolean old = checkboxMap.containsKey(id) && checkboxMap.get(id);
        checkboxMap.put(id, !old);
        updateCheckBox(id);
    }

    private void updateCheckBox(int id) {
        // Passing 0 for top, right and bottom leaves only the state icon on the left.
        int drawableId = (checkboxMap.containsKey(id) && checkboxMap.get(id)) ? R.mipmap.icon_checked : R.mipmap.icon_uncheck;
        TextView textView = ViewFindUtils.find(this, id);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    /**
     * Appends add to old only when the toggle for id is checked, comma separated; with price and
     * payment checked the chain in onBtnClick goes "" to "价格" to "价格,付款方式", and unchecked items
     * leave old unchanged.
     */
    private String getCheckBoxValue(String old, String add, int id) {
        boolean checked = checkboxMap.containsKey(id) && checkboxMap.get(id);
        if (checked) {
            if (TextUtils.isEmpty(old)) {
                old = add;
            } else {
                old = String.format("%s,%s", old, add);
            }
        }
        return old;
    }

    /**
     * Returns whatever text the date view currently shows, which onDatePicked sets after a pick.
     */
    private String getOrderDate() {
        return tvEnquiryOrderDate.getText().toString();
    }

    @OnClick({R.id.layout_enquiry_order_date, R.id.btn_enquiry_send, R.id.tv_enquiry_price_checkbox, R.id.tv_enquiry_delivery_date, R.id.tv_enquiry_min_order_quantity, R.id.tv_enquiry_payment, R.id.tv_enquiry_product_remark})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_enquiry_order_date:
                // The current date text is handed to the picker, and the chosen value comes back
                // through onDatePicked.
                WheelPicker.showPicker(this, "选择时间", this, getOrderDate());
                break;
            case R.id.btn_enquiry_send:
                // Returns before any dialog is shown, so a failed login check leaves the form
                // untouched.
                if (!checkBHLogin()) {
                    return;
                }
                // Only subject and content are required; count, order date and checked items are
                // optional.
                if (TextUtils.isEmpty(etEnquirySubject.getText().toString()) || TextUtils.isEmpty(etEnquiryContent.getText().toString())) {
                    toasty("请填入所有必填字段");
                    return;
                }
                //收集勾选的询盘项
                String value = "";
                value = getCheckBoxValue(value, "价格", R.id.tv_enquiry_price_checkbox);
                value = getCheckBoxValue(value, "发货日期", R.id.tv_enquiry_delivery_date);
                value = getCheckBoxValue(value, "最小订购量", R.id.tv_enquiry_min_order_quantity);
                value = getCheckBoxValue(value, "付款方式", R.id.tv_enquiry_payment);
                value = getCheckBoxValue(value, "产品说明", R.id.tv_enquiry_product_remark);
                HashMap<String, Object> params = new HashMap<>();
                // "thing", "num" and "order" are sent only when non-empty, so the server never
                // gets blank optional fields.
                if (!TextUtils.isEmpty(value)) {
                    params.put("thing", value);
                }
                params.put("subject", etEnquirySubject.getText().toString());
                params.put("content", etEnquiryContent.getText().toString());
                if (!TextUtils.isEmpty(etEnquiryPurchaseCount.getText().toString())) {
                    params.put("num", etEnquiryPurchaseCount.getText().toString());
                }
                if (!TextUtils.isEmpty(getOrderDate())) {
                    params.put("order", getOrderDate());
                }
                // The dialog opens once here; every exit of the trySubmit chain closes it.
                showDialog();
                trySubmit(params, 0);
                break;
            case R.id.tv_enquiry_price_checkbox:
                checkBoxClick(R.id.tv_enquiry_price_checkbox);
                break;
            case R.id.tv_enquiry_delivery_date:
                checkBoxClick(R.id.tv_enquiry_delivery_date);
                break;
            case R.id.tv_enquiry_min_order_quantity:
                checkBoxClick(R.id.tv_enquiry_min_order_quantity);
                break;
            case R.id.tv_enquiry_payment:
                checkBoxClick(R.id.tv_enquiry_payment);
                break;
            case R.id.tv_enquiry_product_remark:
                checkBoxClick(R.id.tv_enquiry_product_remark);
                break;
        }
    }


    /**
     * Submits the same params to ids[trySubmitCount] and, on a successful response, calls itself
     * with the next index. With two ids, index 0 and then index 1 are sent, and at index 2 the
     * success path runs. The first error or unsuccessful response stops the chain, and earlier ids
     * stay submitted. An empty id list reports success without making any request.
     */
    private void trySubmit(HashMap<String, Object> params, int trySubmitCount) {
        ArrayList<String> ids = getIntent().getStringArrayListExtra("itemIds");
        // Reaching the list size means every id was accepted, so the screen reports success and
        // closes.
        if (trySubmitCount >= ids.size()) {
            toasty("询盘提交成功");
            closeDialog();
            goBack();
            return;
        }
        ApiManager.getInstance().getCPhIApiService().productsEnquiries(ids.get(trySubmitCount), params)
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse responseBody) {
                        // An unsuccessful body shows the server's message and skips the remaining
                        // ids.
                        if (responseBody.isSuccess()) {
                            trySubmit(params, trySubmitCount + 1);
                        } else {
                            closeDialog();
                            toasty(responseBody.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("询盘提交出错: " + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onDatePicked(String date) {
        tvEnquiryOrderDate.setText(date);
    }

}
