// Stand-in for the com.youth.banner library, which no registry serves: only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position index of the clicked image in the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
