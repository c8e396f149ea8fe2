/*
 * Shows a list of CAS entries, each row with its number, a supplier count and a collapsible block
 * of English and Chinese names. The expand state lives on each CAS item, not in the adapter.
 * Binding reads isExpand to show or hide the detail block and to pick the arrow icon. A tap on the
 * arrow flips that flag and rebinds every row. The arrow carries its item as a tag, so the one
 * shared click handler knows which entry to toggle.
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
import com.garredor.R;
import com.garredor.bean.entity.CAS;

public class CASAdapter extends BaseAdapter<CASAdapter.ViewHolder> implements View.OnClickListener {
    public CASAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_cas, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem returns Object, so every item must be a CAS or this cast throws.
        CAS cas = (CAS) getItem(position);
        holder.tvNo.setText(cas.getNumber());
        holder.tvSupplier.setText(String.format(
                "供应商: %d家供应商供应",
                cas.getSupplier_num()));
        String detail = String.format(
                "英文名称：%s\n英文别名：%s\n中文名称：%s\n中文别名：%s",
                cas.getEn_name(), cas.getEn_thesaurus(), cas.getC_name(), cas.getC_thesaurus());
        holder.tvDetail.setText(detail);
        holder.tvDetail.setVisibility(cas.isExpand() ? View.VISIBLE : View.GONE);
        holder.ivExpand.setImageResource(cas.isExpand() ? R.mipmap.icon_expand_up : R.mipmap.icon_expand_down);
        // The tag is reset on each bind, so a recycled row's arrow refers to the item it currently
        // shows.
        holder.ivExpand.setTag(cas);
        holder.ivExpand.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        CAS cas = (CAS) v.getTag();
        // The flag is stored on the item, so it survives row recycling. notifyDataSetChanged then
        // rebinds all rows, which redraws both the detail visibility and the arrow icon.
        cas.setExpand(!cas.isExpand());
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_cas_no)
        TextView tvNo;
        @BindView(R.id.tv_cas_supplier_info)
        TextView tvSupplier;
        @BindView(R.id.tv_cas_detail_info)
        TextView tvDetail;
        @BindView(R.id.iv_cas_expand)
        ImageView ivExpand;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
