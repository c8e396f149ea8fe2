/*
 * Lists company news as rows of title, edit time and description. Each holder's bind first runs
 * the content through ExpoUtil.getTextFromHtml and then parses that result with Html.fromHtml
 * before showing it. When the first step gives an empty result, the description is cleared
 * instead.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.garredor.R;
import com.garredor.bean.entity.CompanyNews;
import com.garredor.utils.ExpoUtil;

public class CompanyNewsAdapter extends BaseAdapter<CompanyNewsAdapter.ViewHolder> {

    public CompanyNewsAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the adapter_supplier_news layout, which must hold the tv_title, tv_time and
        // tv_desc ids for the binding to succeed.
        return new ViewHolder(getInflater().inflate(R.layout.adapter_supplier_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind((CompanyNews) getItem(position));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Single-argument Html.fromHtml is deprecated on newer API levels, hence the suppression.
         */
        @SuppressWarnings("deprecation")
        public void bind(CompanyNews companyNews) {
            tvTitle.setText(companyNews.getTitle());
            tvTime.setText(companyNews.getEdittime());
            String content = ExpoUtil.getTextFromHtml(companyNews.getContent());
            // Null or empty text skips Html.fromHtml and sets an empty string, so a recycled row
            // does not keep the previous item's description.
            if (TextUtils.isEmpty(content)){
                tvDesc.setText("");
            }else {
                tvDesc.setText(Html.fromHtml(content));
            }
        }
    }
}
