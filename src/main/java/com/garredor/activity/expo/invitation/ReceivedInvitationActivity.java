/*
 * Received-invitations screen that supplies its layout and navigation title; its right-button and
 * onCreate overrides only call through to the base class.
 */
package com.garredor.activity.expo.invitation;

import android.os.Bundle;
import android.view.View;

import com.cc.base.BaseActivity;
import com.garredor.R;

public class ReceivedInvitationActivity extends BaseActivity {
    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "收到的邀请函");
    }

    @Override
    public void onNaviRightClick(View v) {
        // Adds nothing beyond the base class's handling of the right button.
        super.onNaviRightClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitation_received;
    }
}
