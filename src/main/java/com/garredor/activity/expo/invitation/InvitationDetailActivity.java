/*
 * Invitation detail screen: it fills the shared invitation template and makes the share area's
 * background transparent. It also swaps the navigation bar's right image button for a text button
 * that opens the received-invitations screen.
 */
package com.garredor.activity.expo.invitation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.utils.ExpoUtil;

public class InvitationDetailActivity extends BaseActivity {
    @BindView(R.id.layout_invitation_style_template)
    LinearLayout mLayoutTemplate;
    @BindView(R.id.navi_right_txt_btn)
    TextView tvNaviRightBtn;
    @BindView(R.id.navi_right_img_btn)
    ImageView ivNaviRightBtn;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "邀请函");
        // Hides the image button and shows the text one, so these bound fields must be set before
        // the base class calls this method.
        ivNaviRightBtn.setVisibility(View.GONE);
        tvNaviRightBtn.setVisibility(View.VISIBLE);
        tvNaviRightBtn.setText("收到的邀请函");
    }

    @Override
    public void onNaviRightClick(View v) {
        super.onNaviRightClick(v);
        // Base handling runs first, then the received-invitations screen opens.
        forward(ReceivedInvitationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewFindUtils.find(this, R.id.share_layout)
                .setBackgroundColor(getResources().getColor(R.color.transparent));

        ExpoUtil.setupInvitationTemplate(this, mLayoutTemplate);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitation_detail;
    }
}
