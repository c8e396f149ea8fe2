/*
 * Plain screen with no logic of its own: it sets the navigation title, supplies the layout and
 * turns off hiding the keyboard on outside touches; onCreate adds nothing beyond the base class.
 */
package com.garredor.activity.user;

import android.os.Bundle;

import com.cc.base.BaseActivity;
import com.garredor.R;

public class AccountEditActivity extends BaseActivity {
    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt,"子账号管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_edit;
    }

    @Override
    protected boolean isShouldHideKeyboardTouch() {
        return false;
    }
}
