/*
 * List row for a video link whose view type, link and click link are fixed by the constructor,
 * with only getters exposed. The constructor takes them in the order link, view type, click link.
 */
package com.garredor.bean.entity;

import com.cc.bean.BaseViewType;

public class WebViewVideoLink extends BaseViewType {

    @Override
    public int getViewType() {
        return mViewType;
    }

    private int mViewType;
    private String mLink;
    private String mClickedLink;
    public WebViewVideoLink(String link,int viewType,String clickedLink){
        mViewType = viewType;
        mLink = link;
        mClickedLink = clickedLink;
    }

    public String getLink() {
        return mLink;
    }

    public String getmClickedLink() {
        return mClickedLink;
    }

}
