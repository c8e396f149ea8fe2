/*
 * Shows a visitor pass screen with two states: a pre-registered state that shows the number and
 * its title, and a not-registered state that shows a register button and a hint. showPreRegNo
 * starts false and only a tap on the button sets it true, which then runs updateUI. Nothing here
 * sets tvPreRegNo's text or calls updateUI before a tap, so the first visibility comes from the
 * layout.
 */
package com.garredor.activity.expo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;

/**
 * Description: 参观证
 */

public class VisitCardActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visit_card;
    }

    /**
     * Once set true by the button it is never reset here.
     */
    private boolean showPreRegNo;

    @BindView(R.id.tv_expo_pre_reg_no)
    TextView tvPreRegNo;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "参观证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void updateUI() {
        // 显示已经预约过的参观证号码
        ViewFindUtils.find(this, R.id.tv_expo_pre_reg_no_title).setVisibility(showPreRegNo ? View.VISIBLE : View.GONE);
        tvPreRegNo.setVisibility(showPreRegNo ? View.VISIBLE : View.GONE);

        // 没预约过
        ViewFindUtils.find(this, R.id.tv_expo_pre_reg_btn).setVisibility(!showPreRegNo ? View.VISIBLE : View.GONE);
        ViewFindUtils.find(this, R.id.tv_expo_no_pre_reg_hint).setVisibility(!showPreRegNo ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_expo_pre_reg_btn)
    public void onBtnClick(View v) {
        if (v.getId() == R.id.tv_expo_pre_reg_btn) {
            showPreRegNo = true;
            updateUI();
        }
    }
}
