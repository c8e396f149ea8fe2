/*
 * Exhibitor invitation screen: it fills the shared invitation template, shows products in a
 * swipeable pager, and routes four buttons through one click handler. Two buttons open the
 * product-selection and invitation-detail screens; the other two step the pager one page left or
 * right, clamped to the adapter's page range.
 */
package com.garredor.activity.expo.invitation;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.garredor.adapter.InvitationProductPageAdapter;
import com.garredor.utils.ExpoUtil;

public class ExhibitorInvitationActivity extends BaseActivity {
    @BindView(R.id.vp_product)
    ViewPager mVPProduct;
    @BindView(R.id.layout_invitation_style_template)
    LinearLayout mLayoutTemplate;

    /**
     * Kept in a field because the right-slide check needs its page count.
     */
    private InvitationProductPageAdapter mProductPageAdapter;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "展商邀请函");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the bound template layout right after super.onCreate, so the bindings must be in
        // place by then.
        ExpoUtil.setupInvitationTemplate(this, mLayoutTemplate);

        mProductPageAdapter = new InvitationProductPageAdapter(this);
        mVPProduct.setAdapter(mProductPageAdapter);
    }

    @OnClick({R.id.btn_invitation_select_product,
            R.id.btn_invitation_generate,
            R.id.btn_product_slide_left, R.id.btn_product_slide_right})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invitation_select_product:
                forward(ExhibitorInvitationProductActivity.class);
                break;

            case R.id.btn_invitation_generate:
                forward(InvitationDetailActivity.class);
                break;

            case R.id.btn_product_slide_left:
                // Does nothing on the first page, so the index never goes below 0.
                if (mVPProduct.getCurrentItem() > 0) {
                    mVPProduct.setCurrentItem(mVPProduct.getCurrentItem() - 1, true);
                }
                break;

            case R.id.btn_product_slide_right:
                // With 3 pages the last index is 2, so at item 2 the click does nothing.
                if (mVPProduct.getCurrentItem() < mProductPageAdapter.getCount() - 1) {
                    mVPProduct.setCurrentItem(mVPProduct.getCurrentItem() + 1, true);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exhibitor_invitation;
    }

}
