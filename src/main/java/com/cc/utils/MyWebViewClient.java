package com.cc.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * When a page has finished, makes each of its images open in the preview screen through the
 * "imageClickListener" JavaScript interface (see JavaScriptInterface).
 */
public class MyWebViewClient extends WebViewClient {
    private final WebView mWebView;

    public MyWebViewClient(WebView webView) {
        this.mWebView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished page, so images on each newly loaded page get a handler.
        addImageClickListener();
    }

    private void addImageClickListener() {
        // The javascript: URL runs the script inside the current page. It works only if a
        // JavaScript interface named imageClickListener has been added to this WebView.
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for (var i = 0; i < objs.length; i++) {"
                + "  objs[i].onclick = function() {"
                + "    window.imageClickListener.openImage(this.src);"
                + "  };"
                + "}"
                + "})()");
    }
}
