/*
 * Shows a list of B2BVR items, each as a row with a company title and a thumbnail.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the item at a position to
 * the holder, which sizes the image to the screen width and then loads it.
 */
package com.garredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.garredor.R;
import com.garredor.bean.entity.B2BVR;
import com.garredor.utils.ExpoUtil;

public class VRAdapter extends BaseAdapter<VRAdapter.ViewHolder> {

	public VRAdapter(Context context) {
		super(context);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated against the parent so its layout params resolve, but not attached, because the
		// list attaches the row itself.
		View v = getInflater().inflate(R.layout.adapter_b2b_vr, parent, false);
		ViewHolder holder = new ViewHolder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Every item must be a B2BVR, or this cast throws.
		B2BVR vr = (B2BVR) getItem(position);
		holder.bind(vr);
	}
	
	class ViewHolder extends BaseViewHolder {

		@BindView(R.id.tv_vr_company_name)
		TextView tvCompany;
		@BindView(R.id.iv_vr_thumb)
		ImageView ivVR;
		
		public ViewHolder(View view) {
			super(view);
		}
		
		public void bind(B2BVR vr) {
			int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
			// The context must be an Activity for this cast. Example: with a 1080 px screen and 32
			// px padding, w is 1016 and h is (int)(1016 × 0.42) = 426.
			int w = DeviceInfo.getScreenWidth((Activity) mContext) - padding * 2;
			int h = (int) (w * 0.42F);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
			lp.leftMargin = padding;
			lp.rightMargin = padding;
			ivVR.setLayoutParams(lp);
			
			tvCompany.setText(vr.getTitle());
			GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(vr.getThumb()), 0, ivVR);
		}
	}
}
