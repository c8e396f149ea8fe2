/*
 * Lists exhibitors with a name, a booth number with an optional country, and a product list that
 * folds open and shut. The open state is each item's showProduct flag. Binding reads it to set the
 * product text's visibility and the arrow icon, and a click flips it and rebinds every row. The
 * arrow and the whole row both carry the item as a tag and share this adapter as listener, so
 * tapping either one toggles the products. Each item's isEng flag chooses between English and
 * Chinese text for the name and products.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.garredor.R;
import com.garredor.bean.entity.Exhibitor;

public class ExhibitorAdapter extends BaseAdapter<ExhibitorAdapter.ViewHolder> implements View.OnClickListener {
    public ExhibitorAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_exhibitor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Exhibitor exhibitor = (Exhibitor) getItem(position);
        holder.bind(exhibitor);
        holder.tvProducts.setVisibility(exhibitor.isShowProduct() ? View.VISIBLE : View.GONE);
        holder.ivExpand.setImageResource(exhibitor.isShowProduct() ? R.mipmap.icon_expand_up : R.mipmap.icon_expand_down);
        holder.ivExpand.setTag(exhibitor);
        holder.ivExpand.setOnClickListener(this);
        // The row and the arrow both route to onClick, which reads only the tag, so the two taps
        // behave identically.
        holder.itemView.setTag(exhibitor);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Exhibitor exhibitor = (Exhibitor) v.getTag();
        // The state is kept on the item, so it survives recycling. notifyDataSetChanged redraws
        // the visibility and the icon of every row.
        exhibitor.setShowProduct(!exhibitor.isShowProduct());
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {
        /**
         * This field shadows the itemView that BaseViewHolder exposes. Both hold the same view,
         * because the constructor stores its argument here after passing it to super.
         */
        View itemView;
        @BindView(R.id.tv_exhibitor_name)
        TextView tvName;
        @BindView(R.id.tv_exhibitor_number_country)
        TextView tvNo;
        @BindView(R.id.tv_exhibitor_products)
        TextView tvProducts;
        @BindView(R.id.iv_exhibitor_product_expand)
        ImageView ivExpand;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bind(Exhibitor exhibitor) {
            tvName.setText(exhibitor.isEng() ? exhibitor.getCompany_name_en() : exhibitor.getCompany_name_cn());
            // A null or empty areaid drops the country part. With booth_no A12 and no areaid, only
            // the booth label and A12 show; with areaid X, the country label and X are appended.
            if (TextUtils.isEmpty(exhibitor.getAreaid())){
                tvNo.setText(String.format("展台号码: %s", exhibitor.getBooth_no()));
            } else {
                tvNo.setText(String.format("展台号码: %s 国家: %s", exhibitor.getBooth_no(), exhibitor.getAreaid()));
            }
            tvProducts.setText(exhibitor.isEng() ? exhibitor.getProduct_en() : exhibitor.getProduct_cn());
        }
    }
}
