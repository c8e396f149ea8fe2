/*
 * Lists instrument products, each row showing an image, a title and a company. A tap on a row is
 * passed to an optional listener along with the product itself. The adapter is the one click
 * handler for all rows. onBindViewHolder stores the bound product in the row's tag, and onClick
 * reads it back. The reported object is therefore whatever was last bound to the tapped row.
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
import com.garredor.bean.entity.InstrumentProduct;
import com.garredor.interfaces.OnObjectItemClickListener;
import com.garredor.utils.ExpoUtil;

public class InstrumentProductAdapter extends BaseAdapter<InstrumentProductAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Null by default. While it is null, taps on rows do nothing.
     */
    private OnObjectItemClickListener onObjectItemClickListener;

    public OnObjectItemClickListener getOnObjectItemClickListener() {
        return onObjectItemClickListener;
    }

    public void setOnObjectItemClickListener(OnObjectItemClickListener onObjectItemClickListener) {
        this.onObjectItemClickListener = onObjectItemClickListener;
    }

    public InstrumentProductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_instrument_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InstrumentProduct product = (InstrumentProduct) getItem(position);
        holder.bind(product);
        // The tag is reset on every bind, so a recycled row reports its new product, not the old
        // one.
        holder.itemView.setTag(R.id.view_tag, product);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getOnObjectItemClickListener() != null) {
            // The tag holds the InstrumentProduct stored in onBindViewHolder. The listener
            // receives it as a plain Object.
            getOnObjectItemClickListener().onItemClick(v.getTag(R.id.view_tag));
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_product_icon)
        ImageView ivThumb;
        @BindView(R.id.tv_product_name)
        TextView tvTitle;
        @BindView(R.id.tv_product_category)
        TextView tvCompany;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(InstrumentProduct product) {
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(product.getThumb()), 0, ivThumb);
            tvTitle.setText(product.getTitle());
            tvCompany.setText(product.getCompany());
        }
    }


}
