/*
 * Shows a static placeholder screen that supplies only its layout and sets up no navigation
 * header.
 */
package com.garredor.activity.expo;

import com.cc.base.BaseActivity;
import com.garredor.R;

public class ComingSoonActivity extends BaseActivity {

    @Override
    protected void initNaviHeadView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coming_soon;
    }
}
