/*
 * Object exposed to WebView JavaScript so that a page can open an image URL in the app's preview
 * screen.
 */
package com.cc.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.cc.base.ImagePreviewActivity;

public class JavaScriptInterface {

    private Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }

    /**
     * Only methods with this annotation can be called from page scripts.
     */
    @JavascriptInterface
    public void openImage(String imgUrl) {
        ImagePreviewActivity.preview(context, imgUrl);
    }
}
