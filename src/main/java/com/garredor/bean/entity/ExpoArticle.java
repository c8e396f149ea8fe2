/*
 * Wraps a list of Article under a view type fixed at construction, so one adapter can tell these
 * groups apart from other rows.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

import java.util.List;

/**
 * 展会首页的文章分组（会展活动 11 / 行业资讯 13），viewType 由构造参数决定
 */
public class ExpoArticle extends BaseViewType {

    private List<Article> articles;

    public ExpoArticle(int viewType, List<Article> articles) {
        setViewType(viewType);
        this.articles = articles;
    }

    public List<Article> getArticles() {
        return articles;
    }
}
