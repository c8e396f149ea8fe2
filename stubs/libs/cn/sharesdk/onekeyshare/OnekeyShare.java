// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), an outside sharing service no registry serves: only the members this app calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * No share panel or platform is reached: show() keeps this share as the last one shown, where a
 * run can read what the app asked to share.
 */
public class OnekeyShare {

    private static OnekeyShare sLastShown;

    private String title;
    private String titleUrl;
    private String text;
    private Bitmap imageData;
    private String url;

    /** The share last passed to show(), or null. */
    public static OnekeyShare getLastShown() {
        return sLastShown;
    }

    /** No platform authorisation happens here, so there is no SSO to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        sLastShown = this;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public String getUrl() {
        return url;
    }
}
