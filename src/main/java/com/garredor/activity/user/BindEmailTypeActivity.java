/*
 * Offers two email binding types and opens BindEmailActivity with the isOldClient extra set to
 * true only when the old-type button was clicked.
 */
package com.garredor.activity.user;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;

public class BindEmailTypeActivity extends BaseAppActivity {
	@Override
	protected void initNaviHeadView() {
		addTextViewByIdAndStr(R.id.navi_title_txt, "绑定邮箱");
	}

	@OnClick({R.id.tv_bind_email_old_type_btn, R.id.tv_bind_email_new_type_btn})
	public void onBtnClick(View view){
		// Defaults to false, so the new-type button needs no case of its own.
		boolean isOldClient = false;
		switch (view.getId()) {
			case R.id.tv_bind_email_old_type_btn:
				isOldClient = true;
				break;
		}
		Intent intent = new Intent(this, BindEmailActivity.class);
		intent.putExtra("isOldClient", isOldClient);
		forward(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_user_bind_email_type;
	}
}
