/*
 * Shows overseas purchase requests in a RecyclerView and reports taps on each row's reply button.
 * onBindViewHolder fills a ViewHolder from a BuyOversea item and stores the row position as the
 * button's tag. The adapter itself is the single click listener for every button. onClick reads
 * that tag back and passes it to the OnItemClickListener, if one is set.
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
import com.garredor.bean.entity.BuyOversea;
import com.garredor.interfaces.OnItemClickListener;
import com.garredor.utils.ExpoUtil;

public class PurchaseOverseasAdapter extends BaseAdapter<PurchaseOverseasAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * May stay null. In that case reply taps are silently dropped.
     */
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PurchaseOverseasAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_purchase_overseas, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast assumes the data holds BuyOversea items.
        BuyOversea buyOversea = (BuyOversea) getItem(position);
        holder.bind(buyOversea);

        // The tag is the position at bind time. If rows move without a rebind, a tap reports that
        // older position.
        holder.tvReplyBtn.setTag(position);
        holder.tvReplyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getOnItemClickListener() != null) {
            // The tag is always an Integer set at bind time, so the unboxing cast holds for reply
            // buttons.
            getOnItemClickListener().onItemClick((int) v.getTag());
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_oversea_title)
        TextView tvTitle;
        @BindView(R.id.tv_oversea_num)
        TextView tvNum;
        @BindView(R.id.tv_oversea_info)
        TextView tvInfo;
        @BindView(R.id.tv_oversea_type)
        TextView tvType;
        @BindView(R.id.tv_oversea_required)
        TextView tvRequired;
        @BindView(R.id.tv_oversea_date)
        TextView tvDate;
        @BindView(R.id.tv_oversea_country)
        TextView tvCountry;
        @BindView(R.id.tv_oversea_definite_date)
        TextView tvDefiniteDate;
        @BindView(R.id.tv_oversea_reply_btn)
        TextView tvReplyBtn;
        @BindView(R.id.iv_oversea_thumb)
        ImageView ivThumb;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * The %s formats print "null" for missing values rather than failing.
         */
        public void bind(BuyOversea item) {
            tvTitle.setText(item.getTitle());
            tvNum.setText(String.format("Num: %s", item.getNum()));
            tvInfo.setText(String.format("Information: %s", item.getImformation()));
            tvType.setText(String.format("Purchase Type: %s", item.getTypeid()));
            tvRequired.setText(String.format("Quantity Required: %s", item.getDefinite_date()));
            tvDate.setText(String.format("Date: %s", item.getEditdate()));
            tvCountry.setText(item.getAreaid());
            tvDefiniteDate.setText(item.getDefinite_date());

            // Builds the full image address from the item's thumb before loading it into the
            // thumbnail view.
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(item.getThumb()), 0, ivThumb);
        }
    }
}
