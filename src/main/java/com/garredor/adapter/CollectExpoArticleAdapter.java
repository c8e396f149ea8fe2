/*
 * Lists collected articles with a thumbnail, a title, a description reduced from HTML to text, and
 * a time. Items can be stored either as Article objects or as the LinkedTreeMap that Gson produces
 * for untyped JSON. getItem turns the map form into an Article, so the cast in onBindViewHolder
 * works for both. Each holder's bind then fills the four views from that Article.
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
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class CollectExpoArticleAdapter extends BaseAdapter<CollectExpoArticleAdapter.ViewHolder> {
    public CollectExpoArticleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_expo_article_collect, parent, false));
    }

    @Override
    public Object getItem(int position) {
        Object item = super.getItem(position);
        if (item instanceof LinkedTreeMap) {
            // Round-trips the map through JSON text to build an Article. A new object is made on
            // each call, so changes made to the returned Article are not kept in the underlying
            // list.
            item = new Gson().fromJson(new Gson().toJson(item), Article.class);
        }
        return item;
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
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Article article) {
            // The image URL is built from the images field, while ExpoArticleAdapter uses
            // pictures.
            GlideUtil.loadImage(mContext, ExpoUtil.fullImgUrl(article.getImages()), 0, ivImg);
            tvTitle.setText(article.getTitle());
            tvDesc.setText(ExpoUtil.getTextFromHtml(article.getDescp()));
            tvTime.setText(article.getTimes());
        }
    }
}
