/*
 * Holds an article count and an opt flag, defaulting to 0 and false until set, with no checks on
 * either.
 */
package com.garredor.bean.entity;

public class Zan {

    private int article_count;
    private boolean opt;

    public boolean isOpt() {
        return opt;
    }

    public void setOpt(boolean opt) {
        this.opt = opt;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }
}
