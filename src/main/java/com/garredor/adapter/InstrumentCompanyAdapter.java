/*
 * Lists instrument companies, each row showing a logo and a company name. Every position uses one
 * row layout.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.GlideUtil;
import com.garredor.R;
import com.garredor.bean.entity.InstrumentCompany;
import com.garredor.utils.ExpoUtil;

public class InstrumentCompanyAdapter extends BaseAdapter<InstrumentCompanyAdapter.ViewHolder> {

    public InstrumentCompanyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_instrument_company, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list must hold InstrumentCompany objects. This adapter does not convert Gson map
        // items, so anything else fails this cast.
        holder.bind((InstrumentCompany) getItem(position));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_company_icon)
        ImageView ivThumb;
        @BindView(R.id.tv_company_name)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(InstrumentCompany company) {
            // Both the image and the name are set on every bind, so a recycled row never keeps the
            // previous company's content.
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(company.getThumb()), 0, ivThumb);
            tvTitle.setText(company.getCompany());
        }
    }
}
