/*
 * Holds an article and its neighbours. The pre and next fields are kept untyped and are converted
 * to ArticlePreNext through Gson only when read.
 */
package com.garredor.bean.entity;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class ArticleDetail {

    private Article current;
    private Object pre;
    private Object next;


    public Article getCurrent() {
        return current;
    }

    public void setCurrent(Article current) {
        this.current = current;
    }

    public ArticlePreNext getPre() {
        // Gson fills an Object field with a LinkedTreeMap for a JSON object. The map is written
        // back to JSON and parsed as ArticlePreNext; any other value yields null.
        if (pre!=null&&pre instanceof LinkedTreeMap) {
            String json = new Gson().toJson(pre);
            return new Gson().fromJson(json, ArticlePreNext.class);
        }
        return null;
    }

    public void setPre(Object pre) {
        this.pre = pre;
    }

    public ArticlePreNext getNext() {
        // Same conversion as getPre, so each call parses again and returns a new object.
        if (next!=null&&next instanceof LinkedTreeMap) {
            String json = new Gson().toJson(next);
            return new Gson().fromJson(json, ArticlePreNext.class);
        }else
            return null;
    }

    public void setNext(Object next) {
        this.next = next;
    }
}
