/*
 * Shows news in a list using three row layouts: a single-thumbnail row, a second single-thumbnail
 * row, and a row of three thumbnails. getItemViewType picks the layout for each position, and
 * onCreateViewHolder inflates it. onBindViewHolder then computes the same type again to cast the
 * holder, so both must give the same answer for a position. getItem converts Gson map items into
 * IndustryNews before any of this. In meeting mode every row uses the first layout, hides images,
 * and shows a start time and location.
 */
package com.garredor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.garredor.R;
import com.garredor.bean.entity.IndustryNews;
import com.garredor.utils.ExpoUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

@SuppressWarnings("FieldCanBeLocal")
public class IndustryNewsAdapter extends BaseAdapter<BaseViewHolder> {
    /**
     * Fixed at construction. When true, every row gets TYPE_CELL1 and setupCommonNews takes the
     * meeting branch.
     */
    private boolean isMeeting;
    /**
     * These are distinct type ids with no other meaning. onCreateViewHolder treats any id other
     * than the first two as the three-thumbnail row.
     */
    private final int TYPE_CELL1 = 10;
    private final int TYPE_CELL2 = 11;
    private final int TYPE_CELL3 = 12;

    public IndustryNewsAdapter(Context context, boolean isMeeting) {
        super(context);
        this.isMeeting = isMeeting;
    }

    @Override
    public int getItemViewType(int position) {
        if (isMeeting)
            return TYPE_CELL1;
        IndustryNews news = (IndustryNews) getItem(position);
        if (news != null) {
            // An item without a first thumbnail gets the first layout, whatever its position. A
            // null item skips this test and falls through to the position rule.
            if (TextUtils.isEmpty(news.getThumb1()))
                return TYPE_CELL1;
        }
        if (position == 0) {
            return TYPE_CELL1;
        }
        // When every item has thumbnails, positions 0, 1, 2, 3 and 4 give CELL1, CELL2, CELL3,
        // CELL2 and CELL3.
        return position % 2 == 0 ? TYPE_CELL3 : TYPE_CELL2;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CELL1)
            return new News1ViewHolder(getInflater().inflate(R.layout.adapter_industry_news1, parent, false));
        if (viewType == TYPE_CELL2)
            return new News2ViewHolder(getInflater().inflate(R.layout.adapter_industry_news2, parent, false));
        return new News3ViewHolder(getInflater().inflate(R.layout.adapter_industry_news3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        IndustryNews news = (IndustryNews) getItem(position);
        // The type is recomputed from the item rather than read from the holder. A value outside
        // the three cases binds nothing.
        switch (getItemViewType(position)) {
            case TYPE_CELL1:
                ((News1ViewHolder) holder).bind(news);
                break;
            case TYPE_CELL2:
                ((News2ViewHolder) holder).bind(news);
                break;
            case TYPE_CELL3:
                ((News3ViewHolder) holder).bind(news);
                break;
        }
    }

    @Override
    public Object getItem(int position) {
        Object object = super.getItem(position);
        // When Gson parses into a generic element type, the list holds LinkedTreeMap objects. Each
        // one is written back to JSON and parsed as IndustryNews, which builds a new object on
        // every call. Null passes through as null. Any other type that is not IndustryNews fails
        // the cast.
        return object instanceof LinkedTreeMap ? new Gson().fromJson(new Gson().toJson(object), IndustryNews.class) : (IndustryNews) object;
    }

    private void setupCommonNews(IndustryNews news, TextView tvTitle, TextView tvTime, ImageView ivThumb1) {
        tvTitle.setText(news.getTitle());
        // The meeting branch runs only for first-layout rows, so ivThumb1 is never null here.
        if (isMeeting) {
            ivThumb1.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) tvTime.getLayoutParams()).topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
            tvTime.setText(String.format("%s\n地点: %s", news.getFromtime(), news.getAddress()));
        } else {
            tvTime.setText(news.getAddtime());
            // Only News3ViewHolder passes null. Its row keeps its images in layoutThumb.
            if (ivThumb1 != null) {
                if (!TextUtils.isEmpty(news.getThumb1())) {
                    ivThumb1.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(news.getThumb1()), 0, ivThumb1);
                } else {
                    ivThumb1.setVisibility(View.GONE);
                }
            }
        }
    }

    class News1ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;

        public News1ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(IndustryNews news) {
            setupCommonNews(news, tvTitle, tvTime, ivThumb);
        }
    }

    class News2ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;

        public News2ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(IndustryNews news) {
            setupCommonNews(news, tvTitle, tvTime, ivThumb);
        }
    }

    class News3ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_thumbs)
        LinearLayout layoutThumb;

        public News3ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(IndustryNews news) {
            setupCommonNews(news, tvTitle, tvTime, null);
            // A recycled holder still holds the previous item's images. Clearing them first keeps
            // the count at three.
            layoutThumb.removeAllViews();
            int gap = mContext.getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
            // The three tiles share the screen width minus three gaps. For a 1080 px screen and a
            // 30 px gap, width is (1080 - 90) / 3 = 330, and height is 247 after truncation. The
            // cast requires the adapter's context to be an Activity.
            int width = (DeviceInfo.getScreenWidth((Activity) mContext) - gap * 3) / 3;
            int height = (int) (width * 0.75f);
            final String[] thumbs = new String[]{news.getThumb1(), news.getThumb2(), news.getThumb3()};
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                // Only the second and third tiles get a left margin, each half a gap.
                if (i > 0) lp.leftMargin = gap / 2;
                imageView.setLayoutParams(lp);
                GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(thumbs[i]), 0, imageView);
                layoutThumb.addView(imageView);
            }
        }
    }


}
