/*
 * Settings screen whose five buttons all go to onBtnClick, which picks an action from the clicked
 * view's id. Message settings and account cancellation require checkLogin to pass first. Log out
 * asks for confirmation before it acts. The privacy entry opens a web page in WebViewActivity.
 * Clear cache shows a dialog and reports success after a delay.
 */
package com.garredor.activity.user.sys;

import android.view.View;

import butterknife.OnClick;

import com.cc.widgets.DialogAlert;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.LogoffActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.utils.LoginUserMgr;

/**
 * 会员设置
 */
public class SetActivity extends BaseAppActivity {

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "设置");
    }

    @OnClick({R.id.btn_set_clear_cache, R.id.btn_set_msg_notify,
            R.id.btn_set_logout, R.id.btn_set_ys, R.id.btn_set_logoff})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_clear_cache:
                showDialog();
                // The Runnable is posted on the clicked view, so it runs on the main thread after
                // 2000 ms. It then closes the dialog and shows the toast.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        toasty("缓存清除成功!");
                    }
                }, 2000);
                break;
            case R.id.btn_set_msg_notify:
                if (!checkLogin()) {
                    return;
                }
                forward(MessageActivity.class);
                break;
            case R.id.btn_set_logoff://注销
                if (!checkLogin()) {
                    return;
                }
                forward(LogoffActivity.class);
                break;
            case R.id.btn_set_logout://退出登录
                new DialogAlert(this, "确认要退出？", new DialogAlert.OnAlertClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        // The user is logged out before the login screen is opened and this screen
                        // is finished.
                        LoginUserMgr.getInstance().userLogout();
                        forwardAndFinish(LoginActivity.class);
                    }

                    // Cancel leaves the login state and the screen unchanged.
                    @Override
                    public void onCancel(int index) {
                    }
                }).show();
                break;
            case R.id.btn_set_ys://隐私说明
                WebViewActivity.openUrl(this, "隐私声明", "https://app.example/ys.html");
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set;
    }
}
