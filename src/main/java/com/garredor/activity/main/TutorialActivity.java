/*
 * Shows a walkthrough of five full-screen images in a ViewPager and records that it has been seen
 * as soon as it is created. The start button stays hidden until the last page is selected, and
 * tapping it opens MainActivity and closes this screen.
 */
package com.garredor.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.base.BasePagerAdapter;
import com.garredor.R;
import com.garredor.utils.ExpoMgr;

public class TutorialActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.iv_tutorial_begin_btn)
	ImageView ivTutorialBeginBtn;

	private TutorialPageAdapter mPageAdapter;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_tutorial;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bound fields used below must be set by the time super.onCreate returns, or they
		// would be null here.
		super.onCreate(savedInstanceState);
		// The flag is set on creation, not on finishing, so leaving by back still counts as seen.
		ExpoMgr.getInstance().setAppTutorial(true);	//保存当进入过
		
		mPageAdapter = new TutorialPageAdapter(this);
		viewpager.setAdapter(mPageAdapter);
		viewpager.addOnPageChangeListener(this);
		// Starts hidden because the pager does not call onPageSelected for the initial page.
		ivTutorialBeginBtn.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void initNaviHeadView() {
		
	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@OnClick({R.id.iv_tutorial_begin_btn})
	public void onBtnClick(View v){
		int id = v.getId();
		if(id == R.id.iv_tutorial_begin_btn){
			startActivity(new Intent(mActivity, MainActivity.class));
			// Finishing removes the tutorial from the back stack, so pressing back in MainActivity
			// does not return here.
			finish();
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}

	@Override
	public void onPageSelected(int position) {
		// With five images the button shows only at position 4, and swiping back to an earlier
		// page hides it again.
		ivTutorialBeginBtn.setVisibility(position == mPageAdapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	public class TutorialPageAdapter extends BasePagerAdapter {
		private Context context;
		private final int[] imgIds = {
				R.mipmap.tutorial_1,
				R.mipmap.tutorial_2,
				R.mipmap.tutorial_3,
				R.mipmap.tutorial_4,
				R.mipmap.tutorial_5};

		public TutorialPageAdapter(Context context) {
			super(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return imgIds.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setImageResource(imgIds[position]);
			// CENTER_CROP fills the whole page and crops the edges when the image's aspect ratio
			// differs from the screen's.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// The returned ImageView is the key the pager uses for this page.
			container.addView(imageView, 0);
			return imageView;
		}
	}
}
