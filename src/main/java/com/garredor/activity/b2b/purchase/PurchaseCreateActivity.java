/*
 * Lets a logged-in B2B user post a purchase request. The type and place rows open
 * ListPickerActivity, and its result comes back through onActivityResult into purchaseType and
 * province. The validity row opens a date wheel whose pick lands in tvValidate through
 * onDatePicked. Submit checks the login and the required fields, then trySubmit builds the
 * parameter map and posts it, closing the screen when the server reports success.
 */
package com.garredor.activity.b2b.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.WheelPicker;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.ListPickerActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.bean.ExpoIdName;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;

import java.util.HashMap;

/**
 * 发布求购
 */
public class PurchaseCreateActivity extends BaseAppActivity implements View.OnClickListener,
        WheelPicker.DatePickLisenter {

    /**
     * Request codes, equal to the ListPickerActivity flags: 1 provinces, 2 purchase types.
     */
    private static final int PICK_PROVINCE = 1;
    private static final int PICK_TYPE = 2;

    private EditText etTitle;
    private EditText etNum;
    private EditText etUnit;
    private EditText etContent;
    private EditText etContact;
    private EditText etTelephone;
    private EditText etEmail;
    private TextView tvType;
    private TextView tvProvince;
    private TextView tvValidate;

    /**
     * Both stay null until picked; the picker's clear button sets them back to null.
     */
    private ExpoIdName purchaseType;
    private ExpoIdName province;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchase_create;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "发布求购");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etTitle = ViewFindUtils.find(this, R.id.et_purchase_title);
        etNum = ViewFindUtils.find(this, R.id.et_purchase_num);
        etUnit = ViewFindUtils.find(this, R.id.et_purchase_unit);
        etContent = ViewFindUtils.find(this, R.id.et_purchase_content);
        etContact = ViewFindUtils.find(this, R.id.et_purchase_contact);
        etTelephone = ViewFindUtils.find(this, R.id.et_purchase_telephone);
        etEmail = ViewFindUtils.find(this, R.id.et_purchase_email);
        tvType = ViewFindUtils.find(this, R.id.tv_purchase_type);
        tvProvince = ViewFindUtils.find(this, R.id.tv_purchase_province);
        tvValidate = ViewFindUtils.find(this, R.id.tv_purchase_validate);

        findViewById(R.id.layout_purchase_type).setOnClickListener(this);
        findViewById(R.id.layout_purchase_province).setOnClickListener(this);
        findViewById(R.id.layout_purchase_validate).setOnClickListener(this);
        findViewById(R.id.btn_purchase_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_purchase_type:
                ListPickerActivity.openPicker(this, "采购类型", PICK_TYPE);
                break;
            case R.id.layout_purchase_province:
                ListPickerActivity.openPicker(this, "采购地", PICK_PROVINCE);
                break;
            case R.id.layout_purchase_validate:
                // The current validity text is passed as the wheel's starting value; it is empty
                // when nothing has been picked yet.
                WheelPicker.showPicker(this, "选择有效期", this, getInput(tvValidate));
                break;
            case R.id.btn_purchase_submit:
                // Posting needs a logged-in user with a bound B2B account, as the other B2B posts do.
                if (!checkBHLogin()) {
                    return;
                }
                // Title, quantity, unit, a picked type, contact and telephone are required;
                // content, email, place and validity may stay empty. Input made only of spaces
                // counts as empty because getInput trims it.
                if (TextUtils.isEmpty(getInput(etTitle)) || TextUtils.isEmpty(getInput(etNum))
                        || TextUtils.isEmpty(getInput(etUnit)) || purchaseType == null
                        || TextUtils.isEmpty(getInput(etContact)) || TextUtils.isEmpty(getInput(etTelephone))) {
                    toasty("请填入所有必填字段");
                    return;
                }
                trySubmit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous choice and its text unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A null "data" extra means the picker's clear button was used.
        ExpoIdName idName = (ExpoIdName) data.getSerializableExtra("data");
        switch (requestCode) {
            case PICK_TYPE:
                purchaseType = idName;
                // Clearing empties both the stored choice and its label, so the required-type
                // check fails again until a new type is picked.
                tvType.setText(idName == null ? "" : idName.getName());
                break;
            case PICK_PROVINCE:
                province = idName;
                tvProvince.setText(idName == null ? "" : idName.getName());
                break;
        }
    }

    @Override
    public void onDatePicked(String date) {
        tvValidate.setText(date);
    }

    /**
     * Trimmed text, so every emptiness check treats input made only of spaces as empty.
     */
    private String getInput(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Sends the fields under the names the purchase beans read back (MyBuy: title, num, unit,
     * typeid, address, validate, content, contact, telephone, email); optional fields are sent
     * only when filled.
     */
    private void trySubmit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", getInput(etTitle));
        params.put("num", getInput(etNum));
        params.put("unit", getInput(etUnit));
        // purchaseType is not null here, because onClick checks it before it calls trySubmit.
        params.put("typeid", purchaseType.getId());
        params.put("contact", getInput(etContact));
        params.put("telephone", getInput(etTelephone));
        if (province != null) {
            // The place is sent by its name, not by its id.
            params.put("address", province.getName());
        }
        if (!TextUtils.isEmpty(getInput(tvValidate))) {
            params.put("validate", getInput(tvValidate));
        }
        if (!TextUtils.isEmpty(getInput(etContent))) {
            params.put("content", getInput(etContent));
        }
        if (!TextUtils.isEmpty(getInput(etEmail))) {
            params.put("email", getInput(etEmail));
        }

        // Each of the two callbacks below closes this progress dialog before doing anything else.
        showDialog();
        // The map is posted together with the logged-in user's id. RxUtil's schedulers deliver the
        // result on the main thread, so the toasts and finish() below run on the UI thread.
        ApiManager.getInstance()
                .getCPhIApiService()
                .buyPurchasing(LoginUserMgr.getInstance().getLoginUserId(), params)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        closeDialog();
                        // A delivered response can still report failure; its message is shown and
                        // the form stays open so the user can try again.
                        if (data.isSuccess()) {
                            toasty("求购发布成功");
                            finish();
                        } else {
                            toasty(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        // Errors from the request stream end here, and their text is appended to
                        // the toast.
                        toasty("求购发布出错: " + e.getLocalizedMessage());
                    }
                });
    }
}
