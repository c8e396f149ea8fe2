/*
 * Shows the installed app version and lets the user ask for an update check. onCreate fills the
 * text from the package's version name; for example, version name 1.2.0 shows as V1.2.0 after the
 * label. It then prepares the shared VersionUpdateHelper with this activity. The update button
 * calls getAppVersion(false) on that same helper, so initWithContext has to run first.
 */
package com.garredor.activity.user.sys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.common.VersionUpdateHelper;

/**
 * 版本更新检测
 */
public class VersionUpdateActivity extends BaseActivity {

    @BindView(R.id.iv_app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "更新检测");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvAppVersion.setText(String.format("系统版本号：V%s", AppUtil.getVersionName(this)));
        //初始版本更新辅助类
        VersionUpdateHelper.getInst().initWithContext(mActivity);
    }

    @OnClick({R.id.btn_app_score, R.id.btn_app_function_intro, R.id.btn_app_version_update})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_app_score://评分
                break;
            case R.id.btn_app_function_intro://功能介绍
                break;
            case R.id.btn_app_version_update://系统版本
                //更新检测
                VersionUpdateHelper.getInst().getAppVersion(false);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_version_update;
    }
}
