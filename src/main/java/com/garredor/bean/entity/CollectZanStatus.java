/*
 * Carries two boolean flags, zan and collect, with an integer article_count. Unset values default
 * to false and 0.
 */
package com.garredor.bean.entity;

public class CollectZanStatus {
    private int article_count;
    private boolean zan;
    private boolean collect;

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    @Override
    public String toString() {
        // Includes all three fields, for logging.
        return "CollectZanStatus{" +
                "article_count=" + article_count +
                ", zan=" + zan +
                ", collect=" + collect +
                '}';
    }
}
