/*
 * Shows a web page inside the app, taking the header title from the launching intent's "title"
 * extra and the address from its "url" extra. Back first steps through the page's own history and
 * leaves the screen only when there is nothing left to go back to.
 */
package com.garredor.activity.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cc.base.BaseActivity;
import com.garredor.R;

/**
 * 服务条款/隐私声明：标题与网址由 "title"、"url" 传入
 */
public class YSActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ys;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, getIntent().getStringExtra("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        // Script and DOM storage are switched on so that pages relying on them can run in this
        // view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links of the page open here rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void goBack() {
        // webView is null only until onCreate assigns it. In that case, and when there is no
        // history, back falls through to the base behaviour.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.goBack();
        }
    }
}
