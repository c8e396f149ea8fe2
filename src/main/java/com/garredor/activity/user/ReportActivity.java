/*
 * Lets a logged-in user send a report made of a title and a body. The submit button checks that
 * the title and then the content are filled, then checks login, and only then calls
 * trySubmitReport. That call posts the user id with both texts behind a progress dialog, and it
 * leaves the screen only when the server reports success.
 */
package com.garredor.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.LoginUserMgr;

/**
 * 举报：标题与内容，需要登录
 */
public class ReportActivity extends BaseAppActivity implements View.OnClickListener {

    private EditText etTitle;
    private EditText etContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "举报");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etTitle = findViewById(R.id.et_report_title);
        etContent = findViewById(R.id.et_report_content);
        findViewById(R.id.btn_report_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_report_submit) {
            return;
        }
        // An empty field shows its own hint as the error toast, so the hint text doubles as the
        // message. The title is checked first, so only the first missing field is named.
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            toasty(etTitle.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            toasty(etContent.getHint().toString());
            return;
        }
        // The "更多功能" entry of the My tab opens this screen without a login check.
        if (!checkLogin()) {
            return;
        }
        trySubmitReport();
    }

    private void trySubmitReport() {
        showDialog();
        // The id is sent as a string. Title and content are read from the fields again here, at
        // send time, after validation.
        ApiManager.getInstance().getApiService()
                .report(String.valueOf(LoginUserMgr.getInstance().getLoginUserId()),
                        etTitle.getText().toString(), etContent.getText().toString())
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        // If the reply arrives but is not a success, the screen stays open and
                        // shows the server's message, so the user can edit and resend. A transport
                        // failure shows the exception text instead.
                        if (response.isSuccess()) {
                            toasty("举报成功");
                            goBack();
                        } else {
                            toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("举报失败: " + e.getLocalizedMessage());
                    }
                });
    }
}
