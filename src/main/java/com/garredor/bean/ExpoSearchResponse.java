/*
 * Carries two article lists returned together, one under information and one under activity. Each
 * list stays null until its setter is called.
 */
package com.garredor.bean;

import com.garredor.bean.entity.Article;

import java.util.List;

public class ExpoSearchResponse {
    private List<Article> information;
    private List<Article> activity;


    public List<Article> getInformation() {
        return information;
    }

    public void setInformation(List<Article> information) {
        this.information = information;
    }

    public List<Article> getActivity() {
        return activity;
    }

    public void setActivity(List<Article> activity) {
        this.activity = activity;
    }
}
