/*
 * Groups several kinds of IndexData beans into one list item whose view type is
 * AppConstants.HOME_VIEW_TYPE_EXPO. These are exhibitions, industry logos, industry image-and-font
 * entries, one video and a list of articles.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;
import com.garredor.bean.IndexData;
import com.garredor.interfaces.AppConstants;

import java.util.List;

public class Exhibition extends BaseViewType {

    /**
     * Each setter stores the reference it is given. Nothing here copies a list or turns null into
     * an empty list.
     */
    private List<IndexData.ExhibitionBean> exhibitions;
    private List<IndexData.IndustryLogoBean> industryLogos;
    private List<IndexData.IndustryImageFontBean> industryImageFonts;
    /**
     * A single bean rather than a list, so the item holds at most one video.
     */
    private IndexData.VideoUrlBean video;
    private List<Article> articles;

    public List<IndexData.ExhibitionBean> getExhibitions() {
        return exhibitions;
    }

    public void setExhibitions(List<IndexData.ExhibitionBean> exhibitions) {
        this.exhibitions = exhibitions;
    }

    public List<IndexData.IndustryLogoBean> getIndustryLogos() {
        return industryLogos;
    }

    public void setIndustryLogos(List<IndexData.IndustryLogoBean> industryLogos) {
        this.industryLogos = industryLogos;
    }


    public List<IndexData.IndustryImageFontBean> getIndustryImageFonts() {
        return industryImageFonts;
    }

    public void setIndustryImageFonts(List<IndexData.IndustryImageFontBean> industryImageFonts) {
        this.industryImageFonts = industryImageFonts;
    }

    public IndexData.VideoUrlBean getVideo() {
        return video;
    }

    public void setVideo(IndexData.VideoUrlBean video) {
        this.video = video;
    }


    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public int getViewType() {
        // Every Exhibition reports this same constant whichever fields are filled, so code
        // rendering it must check each part for null.
        return AppConstants.HOME_VIEW_TYPE_EXPO;
    }
}
