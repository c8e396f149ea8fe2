/*
 * Lets a user send a quote for one purchase entry. The recipient comes fixed from the launching
 * intent, and the user types a subject and a content body kept under 400 characters. Callers go
 * through open, or through checkGYSOpen, which adds a supplier identity check; open also needs a
 * logged-in user id before it starts the screen. Typing in the content field runs updateContentUI
 * through the text watcher. The send button checks login and filled fields, then trySubmit posts
 * the item id, subject and content, showing a progress dialog until the reply.
 */
package com.garredor.activity.b2b.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;

import java.util.HashMap;

/**
 * 请求报价
 */

public class QuoteActivity extends BaseAppActivity implements TextWatcher {

    @BindView(R.id.et_quote_object) EditText etQuoteSendObj;
    @BindView(R.id.et_quote_subject) EditText etQuoteSubject;
    @BindView(R.id.et_quote_content) EditText etQuoteContent;
    @BindView(R.id.tv_quote_length) TextView tvQuoteLength;

    /**
     *  检测是否为供应商后打开
     */
    public static void checkGYSOpen(BaseAppActivity activity, String toObj, String quoteId) {
        // Opens only when the caller passes the supplier identity check.
        if (!activity.checkGYSIdentity()) {
            return;
        }
        open(activity, toObj, quoteId);
    }

    /**
     * 外部打开
     */
    public static void open(BaseAppActivity activity, String toObj, String quoteId) {
        // Here a true result blocks opening, the opposite sense of the check in checkGYSOpen.
        if (activity.checkSpecialIdentity()) {
            return;
        }

        String bhUserId = LoginUserMgr.getInstance().getBhUserId();
        if (TextUtils.isEmpty(bhUserId)) {
            // With no user id, the caller is sent to validation instead of the quote screen.
            activity.gotoValidUser();
            return;
        }
        // 1. 目标对象
        Intent intent = new Intent(activity, QuoteActivity.class);
        // These extra keys are read back in onCreate (company) and trySubmit (itemid).
        intent.putExtra("company", toObj);
        intent.putExtra("itemid", quoteId);
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quote;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "我要报价");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etQuoteContent.addTextChangedListener(this);
        etQuoteSendObj.setText(getIntent().getStringExtra("company"));
        // The recipient is shown but cannot be edited.
        etQuoteSendObj.setEnabled(false);
        // Sets the counter for whatever text the content field starts with.
        updateContentUI();
    }

    private void updateContentUI() {
        // The counter shows the current length against the limit, for example "12/400".
        tvQuoteLength.setText(String.format("%d/400", getContent().length()));
        if (getContent().length() >= 400) {
            // This setText fires onTextChanged, which runs this method again on the shortened
            // text; at 399 characters the check fails, so it recurses only once. Example: pasting
            // 450 characters sets the counter to 450/400, then the text is cut to 399 and the
            // inner call sets it to 399/400.
            etQuoteContent.setText(getContent().substring(0, 399));
        }
    }

    public String getToObj() {
        return etQuoteSendObj.getText().toString();
    }

    public String getSubject() {
        return etQuoteSubject.getText().toString();
    }

    public String getContent() {
        return etQuoteContent.getText().toString();
    }

    @OnClick(R.id.btn_quote_send)
    public void onBtnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_quote_send) {
            // 请求报价
            if (!checkBHLogin()) {
                return;
            }
            // 1. 检测是否填写完整
            if (TextUtils.isEmpty(getToObj()) || TextUtils.isEmpty(getSubject()) || TextUtils.isEmpty(getContent())) {
                toasty("请填入所有字段");
                return;
            }
            // 2. 检测是否已登录
            String bhUserId = LoginUserMgr.getInstance().getBhUserId();
            // An empty id returns silently here, because trySubmit sends this id with the request.
            if (TextUtils.isEmpty(bhUserId)) {
                return;
            }
            trySubmit();
        }
    }

    private void trySubmit() {
        // The dialog stays up until one of the two callbacks closes it.
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The item id is the string passed to open; the recipient text is not sent.
        map.put("itemid", getIntent().getStringExtra("itemid"));
        map.put("subject", getSubject());
        map.put("content", getContent());

        ApiManager.getInstance()
                .getCPhIApiService()
                .buyEnquiries(LoginUserMgr.getInstance().getBhUserId(), map)
                .compose(RxUtil.applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        closeDialog();
                        if (data.isSuccess()) {
                            toasty("报价成功");
                            // Only a successful reply leaves the screen; any other reply keeps the
                            // typed text so the user can send again.
                            goBack();
                        } else {
                            toasty(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("报价提交出错: " + e.getLocalizedMessage());
                    }
                });
    }

    // --------TextWatcher Start-------------
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change to the content updates the counter and applies the length limit.
        updateContentUI();
    }

    @Override
    public void afterTextChanged(Editable s) {}
    // --------TextWatcher End-------------
}
