/*
 * Shows industry live items as cards in two columns. The padding, gap and thumbnail width are
 * computed once when the adapter is built. onBindViewHolder sets each row's padding by column and
 * sizes its thumbnail frame, then bind loads the image with Glide and fills the texts. getItem
 * turns raw LinkedTreeMap items into IndustryLive so binding can always cast.
 */
package com.garredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.DeviceInfo;
import com.garredor.R;
import com.garredor.bean.entity.IndustryLive;
import com.garredor.utils.ExpoUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LiveAdapter extends BaseAdapter<LiveAdapter.ViewHolder> {

    /**
     * Field initializers run after the super constructor returns, so they rely on mContext already
     * being set there.
     */
    private int padding = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
    private int space = mContext.getResources().getDimensionPixelSize(R.dimen.common_8);
    /**
     * Two cards plus outer padding and one gap share the screen width; for example, with width
     * 1080, padding 30 and space 16: (1080 - 60 - 16) / 2 = 502. The cast requires an Activity
     * context.
     */
    private int thumbWidth = (DeviceInfo.getScreenWidth((Activity) mContext) - (padding * 2) - space) / 2;

    public LiveAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_industry_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Even positions are laid out as the left column and odd positions as the right.
        boolean isLeft = (position % 2 == 0);
        // The left card gets full padding outside and half the gap inside, and the right card is
        // mirrored, so two halves make one full gap between them; the top is two thirds of
        // padding, for example 30 gives 20.
        holder.itemView.setPadding(isLeft ? padding : space / 2, (int) (padding * 2f / 3), isLeft ? space / 2 : padding, 0);
        // The frame height is 0.87 of its width; for example, 502 * 0.87 = 436.74, truncated to
        // 436.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbWidth, (int) (thumbWidth * 0.87f));
        holder.layoutThumbContent.setLayoutParams(params);
        holder.bind((IndustryLive) getItem(position));
    }

    @Override
    public Object getItem(int position) {
        Object item = super.getItem(position);
        // A LinkedTreeMap item is serialized back to JSON and parsed as IndustryLive, so each call
        // returns a new object built from the map's fields.
        if (item instanceof LinkedTreeMap) {
            return new Gson().fromJson(new Gson().toJson(item), IndustryLive.class);
        }
        // Any other item type throws ClassCastException here.
        return (IndustryLive) item;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_thumb_content)
        FrameLayout layoutThumbContent;
        @BindView(R.id.iv_live_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_live_publish_date)
        TextView tvTime;
        @BindView(R.id.tv_live_is_free)
        TextView tvFree;
        @BindView(R.id.tv_live_title)
        TextView tvTitle;
        @BindView(R.id.tv_live_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_live_vhits_count)
        TextView tvVhitsCount;

        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bind(IndustryLive item) {
            // Rounds only the top corners, with the common_8 radius and no margin.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.common_8), 0, RoundedCornersTransformation.CornerType.TOP);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .fitCenter()
                    .transform(transformation);
            // Glide.with(mContext) ties the request to the context, and into(ivThumb) replaces any
            // image a recycled row still holds.
            Glide.with(mContext).load(ExpoUtil.fullImgUrl(item.getThumb())).apply(options).into(ivThumb);
            tvTime.setText(String.format("发布时间: %s", item.getAddtime()));
            tvFree.setText(item.getIs_pay());
            // TextUtils.isEmpty covers both null and empty, so the free label is hidden when
            // is_pay has no text.
            tvFree.setVisibility(TextUtils.isEmpty(item.getIs_pay()) ? View.GONE : View.VISIBLE);
            tvTitle.setText(item.getTitle());
            tvVideoTime.setText(String.format("视频点播至: %s", item.getVideotime()));
            // String concatenation turns any vhits type into text; a null value shows as "null ".
            tvVhitsCount.setText(item.getVhits() + " ");
        }
    }
}
