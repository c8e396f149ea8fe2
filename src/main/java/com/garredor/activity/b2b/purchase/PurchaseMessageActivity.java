package com.garredor.activity.b2b.purchase;

import android.os.Bundle;

import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.msg.MessageB2BFragment;

/**
 * 采购消息：当前用户的B2B询盘消息
 */
public class PurchaseMessageActivity extends BaseAppActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchase_message;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "采购消息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enquiries are listed by the B2B user id, so a user who is not logged in or has no
        // bound B2B account is sent to login or binding and this screen closes.
        if (!checkBHLogin()) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // commit is asynchronous, so the fragment is added to fragment_container after
            // onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new MessageB2BFragment())
                    .commit();
        }
    }
}
