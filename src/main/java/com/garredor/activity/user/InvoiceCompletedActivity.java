/*
 * Shows a fixed screen from the activity_invoice_completed layout, with the navigation title
 * "开票信息".
 */
package com.garredor.activity.user;

import com.cc.base.BaseActivity;
import com.garredor.R;

public class InvoiceCompletedActivity extends BaseActivity {
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_invoice_completed;
	}
	
	@Override
	protected void initNaviHeadView() {
		addTextViewByIdAndStr(R.id.navi_title_txt, "开票信息");
	}
}
