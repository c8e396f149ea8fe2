/*
 * Lists expo articles as a thumbnail, a title and an update time, with each row filled by its
 * holder's bind. getItem is not overridden here, unlike in CollectExpoArticleAdapter, so items
 * must already be Article objects for the cast to succeed. This list takes the image from the
 * pictures field and the time from updated_at.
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
import com.garredor.bean.entity.Article;
import com.garredor.utils.ExpoUtil;

public class ExpoArticleAdapter extends BaseAdapter<ExpoArticleAdapter.ViewHolder> {
    public ExpoArticleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter_industry_news2 layout must provide the iv_thumb, tv_title and tv_time ids
        // that the binding looks up.
        return new ViewHolder(getInflater().inflate(R.layout.adapter_industry_news2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind((Article) getItem(position));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Article article) {
            // The pictures field goes through ExpoUtil.fullImgUrl to form the URL that Glide loads
            // into the thumbnail.
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(article.getPictures()), 0, ivImg);
            tvTitle.setText(article.getTitle());
            tvTime.setText(article.getUpdated_at());
        }
    }
}
