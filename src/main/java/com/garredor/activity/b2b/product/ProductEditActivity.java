/*
 * A product-edit screen that only sets its title to "商品管理" and hands its layout to the base class.
 * It tells the base class not to hide the keyboard on touch, and it ignores item clicks.
 */
package com.garredor.activity.b2b.product;

import android.os.Bundle;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.garredor.interfaces.OnItemClickListener;

/**
 * 商品编辑页
 */

public class ProductEditActivity extends BaseActivity implements OnItemClickListener {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_edit;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "商品管理");
    }

    /**
     * Returning false turns off the base class's keyboard-hiding check for taps on this screen.
     */
    @Override
    protected boolean isShouldHideKeyboardTouch() {
        return false;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
