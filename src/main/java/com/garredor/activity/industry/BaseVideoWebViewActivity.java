/*
 * Hosts a WebView for video pages. The web settings and two inner clients are installed in
 * onCreate after the base setup. Page loads show and hide the progress bar and hand the page title
 * to onPageLoadFinished. Fullscreen video moves the player view into mFrameLayout, hides the
 * WebView, lets the subclass hide its extra views and forces landscape; hiding the video reverses
 * each step. Back navigation walks WebView history before leaving, and pause, resume and destroy
 * are forwarded to the WebView.
 */
package com.garredor.activity.industry;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cc.utils.ALog;
import com.garredor.R;

/**
 * 视频web页面
 */

public abstract class BaseVideoWebViewActivity extends BaseShareActivity{
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.layout_html_content)
    FrameLayout mFrameLayout;

    public void showViewById(int viewId){
        View view = this.findViewById(viewId);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * A true showProgress gives GONE and false gives INVISIBLE, so the flag decides whether the
     * hidden view still takes up layout space.
     */
    public void hideViewId(int viewId, boolean showProgress){
        View view = this.findViewById(viewId);
        view.setVisibility(showProgress ? View.GONE : View.INVISIBLE);
    }

    @Override
    public void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.goBack();
        }
    }

    public void onNaviCloseClick(View view) {
        goBack();
    }

    @Override
    public void onNaviLeftClick(View view) {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initNaviHeadView();

        // mWebView is used right after super.onCreate, so the bindings must be in place by then.
        // The clients set at the end route page and fullscreen events back into this activity.
        WebSettings webSetting = mWebView.getSettings();

        // 兼容模式允许 http https 混合内容（图片、音视频）
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The version guard skips this call below API 21, where the mixed content setting does
            // not exist.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowFileAccess(true);
        //设置适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        //缓存
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Multiple-window support is turned off so new-window links and window opening from
        // JavaScript load in this same WebView.
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);

        mInsideWebChromeClient = new InsideWebChromeClient();
        WebViewClient wc = new InsideWebViewClient();

        mWebView.setWebChromeClient(mInsideWebChromeClient);
        mWebView.setWebViewClient(wc);
    }

    protected void loadVideo(String url) {
        ALog.e("video url--->" + url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause and resume calls are passed on to the WebView so that its page stops and
        // restarts together with the activity.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView, and returning true means no other app is
            // asked to open it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showViewById(R.id.progressbar);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Passing true gives GONE, so the bar frees its space. The page title then goes to the
            // onPageLoadFinished hook, which does nothing by default.
            hideViewId(R.id.progressbar, true);
            onPageLoadFinished(view.getTitle());
        }
    }

    protected void onPageLoadFinished(String title){

    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class InsideWebChromeClient extends WebChromeClient {
        /**
         * Non-null only while a fullscreen view is shown; both callbacks below use it as their
         * guard.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * 全屏播放配置
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // If a fullscreen view is already showing, a second request is turned down at once by
            // telling its callback the view is hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;

            // The WebView is hidden, the subclass hides its own extra views and landscape is
            // requested; onHideCustomView undoes each of these.
            mWebView.setVisibility(View.GONE);

            hideExtraView();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible even when no custom view is recorded, so a stray hide
            // call still brings the page back.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            // The player's callback is told the view is gone before the reference is cleared. Then
            // the subclass's views come back and portrait is requested.
            mCustomViewCallback.onCustomViewHidden();

            mCustomView = null;
            showExtraView();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed first and must not be used after this point.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait clears FLAG_FULLSCREEN and forces the system bars back, and landscape does the
        // reverse. This pairs with the orientation requests the chrome client makes around
        // fullscreen video.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    private InsideWebChromeClient mInsideWebChromeClient;

    /**
     * Subclasses choose which of their views to hide while video plays fullscreen and which to
     * show again afterwards.
     */
    protected abstract void hideExtraView();
    protected abstract void showExtraView();
}
