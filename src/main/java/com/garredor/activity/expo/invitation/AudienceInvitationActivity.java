/*
 * Invitation screen that only supplies its layout resource and sets the navigation bar title to a
 * fixed Chinese label.
 */
package com.garredor.activity.expo.invitation;

import com.cc.base.BaseActivity;
import com.garredor.R;

public class AudienceInvitationActivity extends BaseActivity {
    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "邀友参观");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audience_invitation;
    }
}
