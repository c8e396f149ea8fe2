/*
 * Shows supplier companies in a RecyclerView. getItem turns raw Gson map entries into Company
 * objects, so the list can hold either form. bind fills the logo, the name, the HTML introduction
 * and a region line looked up from the province list. Any failure in that lookup leaves the region
 * blank.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.GlideUtil;
import com.garredor.R;
import com.garredor.bean.ExpoIdName;
import com.garredor.bean.entity.Company;
import com.garredor.utils.ExpoUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class SupplierListAdapter extends BaseAdapter<SupplierListAdapter.CollectViewHolder> {

    public SupplierListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CollectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectViewHolder(getInflater().inflate(R.layout.adapter_supplier, parent, false));
    }

    @Override
    public Object getItem(int position) {
        // Gson maps untyped JSON objects to LinkedTreeMap. Those are serialised back to JSON and
        // parsed as Company. Other objects pass through unchanged.
        Object object = super.getItem(position);
        if (object instanceof LinkedTreeMap) {
            String str = new Gson().toJson(object);
            // Builds a new Company on every call, so each bind gets a fresh copy and never changes
            // the stored map.
            return new Gson().fromJson(str, Company.class);
        } else {
            return object;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CollectViewHolder holder, int position) {
        // The cast holds for LinkedTreeMap items and for items that are already Company.
        Company company = (Company) getItem(position);
        holder.bind(company);
    }

    class CollectViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_supplier_logo)
        ImageView ivThumb;
        @BindView(R.id.tv_supplier_name)
        TextView tvName;
        @BindView(R.id.tv_supplier_desc)
        TextView tvDesc;
        @BindView(R.id.tv_supplier_area)
        TextView tvAddress;

        public CollectViewHolder(View view) {
            super(view);
        }

        public void bind(Company company) {
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(company.getThumb()), 0, ivThumb);
            tvName.setText(company.getCompany());

            // Cleared first because holders are reused. An empty introduction would otherwise keep
            // the previous row's text.
            tvDesc.setText("");
            if (!TextUtils.isEmpty(company.getIntroduce())) {
                tvDesc.setText(Html.fromHtml(company.getIntroduce()));
            }

            // Cleared before the lookup, so any failure below leaves the region empty rather than
            // stale.
            tvAddress.setText("");
            try {
                List<ExpoIdName> provinces = ExpoIdName.getProvinces();
                // The province field is an index into the list. For example, "3" with five
                // provinces shows the name at index 3.
                int index = Integer.parseInt(company.getProvince());
                // An index at or past the end leaves the region blank.
                if (index < provinces.size()) {
                    tvAddress.setText(String.format("地区: %s", provinces.get(index).getName()));
                }
            } catch (Exception ignored) {
            }
        }
    }
}
