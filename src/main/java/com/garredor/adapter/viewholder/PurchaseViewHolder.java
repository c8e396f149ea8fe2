/*
 * Shows one purchase request row and opens the quote flow when its quote button is tapped. setup
 * writes the item into the labels and stores it as the button's tag, and onClick reads it back
 * from that tag.
 */
package com.garredor.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseViewHolder;
import com.garredor.R;
import com.garredor.activity.b2b.purchase.QuoteActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.bean.entity.B2BBuy;

public class PurchaseViewHolder extends BaseViewHolder implements View.OnClickListener {
	@BindView(R.id.tv_b2b_caigou_title)
	TextView tvTitle;
	@BindView(R.id.tv_b2b_caigou_count)
	TextView tvCount;
	@BindView(R.id.btn_b2b_want_quote)
	TextView tvQuoteBtn;
	@BindView(R.id.tv_b2b_caigou_publish_date)
	TextView tvPublishDate;
	@BindView(R.id.tv_b2b_caigou_validity_time)
	TextView tvValidityTime;

	private Context context;

	public PurchaseViewHolder(Context context, View v) {
		super(v);
		this.context = context;
	}

	public void setup(B2BBuy buy) {
		// The listener and tag are set on every bind, so a reused row's button carries the current
		// item, not an earlier one.
		tvQuoteBtn.setOnClickListener(this);
		tvQuoteBtn.setTag(buy);

		tvTitle.setText(buy.getTitle());
		tvCount.setText(String.format("数量: %s", buy.getNum()));
		tvPublishDate.setText(String.format("发布时间：%s", buy.getEdittime()));
		tvValidityTime.setText(String.format("有效期：%s", buy.getEdittime()));
	}

	@Override
	public void onClick(View view) {
		B2BBuy buy = (B2BBuy) view.getTag();
		// The holder's context must be a BaseAppActivity, or this cast throws.
		QuoteActivity.checkGYSOpen((BaseAppActivity) context, buy.getCompany(), String.valueOf(buy.getItemid()));
	}
}
