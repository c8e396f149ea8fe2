/*
 * Shows a list of gifts whose look depends on each item's status and routes taps on the gift name
 * to the gift detail screen. onBindViewHolder stores the GiftListNode as the name view's tag and
 * picks the background, suffix and visibility of the mark and detail views; onClick reads that tag
 * back and decides whether to open the detail. The holder's views are set by
 * GiftAdapter$ViewHolder_ViewBinding from the ids in its @BindView fields.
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
import com.garredor.activity.user.cdk.CdkActivity;
import com.garredor.bean.entity.GiftListNode;

public class GiftAdapter extends BaseAdapter<GiftAdapter.ViewHolder> implements View.OnClickListener {


    public GiftAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_gift,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            GiftListNode item= (GiftListNode) getItem(position);
            // One adapter-wide listener serves all rows; the tag set next is how onClick knows
            // which gift was tapped.
            holder.tvGiftName.setOnClickListener(this);
            holder.tvGiftName.setTag(item);

            // Every branch sets background, text and both visibilities, so a recycled row keeps
            // nothing from the gift it showed before. Of statuses 1 to 3 only 3 keeps the mark and
            // detail visible; any other status gets the orange style with the plain name.
            if (item.getStatus()==1){//已兑换
                holder.tvGiftName.setBackground(mContext.getResources().getDrawable(R.drawable.hd_background_gray));
                holder.tvGiftName.setText(item.getGift_name()+"(已兑换)");
                holder.ivMark.setVisibility(View.GONE);
                holder.tvDetail.setVisibility(View.GONE);
            }else if (item.getStatus()==2){//已核销
                holder.tvGiftName.setBackground(mContext.getResources().getDrawable(R.drawable.hd_background_red));
                holder.tvGiftName.setText(item.getGift_name()+"(已核销)");
                holder.ivMark.setVisibility(View.GONE);
                holder.tvDetail.setVisibility(View.GONE);
            }else if (item.getStatus()==3){//已过期
                holder.tvGiftName.setBackground(mContext.getResources().getDrawable(R.drawable.hd_background_gray));
                holder.tvGiftName.setText(item.getGift_name()+"(已过期)");
                holder.ivMark.setVisibility(View.VISIBLE);
                holder.tvDetail.setVisibility(View.VISIBLE);
            }else {
                holder.tvGiftName.setBackground(mContext.getResources().getDrawable(R.drawable.hd_background_orange));
                holder.ivMark.setVisibility(View.VISIBLE);
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvGiftName.setText(item.getGift_name());
            }
    }

    @Override
    public void onClick(View v) {
        GiftListNode item= (GiftListNode) v.getTag();
        // Only status 0 or 3 opens the detail, with the flag true for 0 and false for 3; the cast
        // needs the adapter's context to be a CdkActivity.
        if (item.getStatus()==0||item.getStatus()==3){
            //去兑换礼物详情页面
            ((CdkActivity)mContext).gotoGiftDetail(item.getGid(),item.getStatus()==0);
        }
    }

    class ViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;

        @BindView(R.id.ivmark)
        ImageView ivMark;

        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
