/*
 * Shows either a web page or a bundled asset file on one screen with a title bar. The static
 * openers put a title plus either url or assetFile into the intent. onCreate takes the web branch
 * when url is present, configuring and loading the WebView. Otherwise it reads the asset as text,
 * turns line breaks and entities into HTML and shows the result in a TextView. Titles drive
 * behavior: some are shortened, ad titles set forAdv so that back leads to MainActivity, one title
 * enables zoom, and the invitation titles trigger a share prompt when a page finishes.
 */
package com.garredor.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.utils.ALog;
import com.cc.utils.JavaScriptInterface;
import com.cc.utils.MyWebViewClient;
import com.cc.widgets.DialogAlert;
import com.garredor.R;
import com.garredor.activity.expo.PDFViewerActivity;
import com.garredor.activity.industry.BaseShareActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.core.UrlConstants;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.lang.StringEscapeUtils;

public class WebViewActivity extends BaseShareActivity {

  @BindView(R.id.navi_title_txt)
  TextView tvTitle;
  @BindView(R.id.webview)
  WebView webView;
  /**
   * True when the screen was opened with an ad title. In that case the title bar starts empty, and
   * leaving the last page starts MainActivity instead of returning.
   */
  private boolean forAdv;

  public static void openUrl(BaseActivity activity, String title, String urlString) {
    if (TextUtils.isEmpty(urlString)) return;

    // A value without "http" is treated as a site path, e.g. "/faq.html" becomes WEB_BASE_URL
    // followed by "/faq.html". The check looks anywhere in the string, not only at its start.
    if (!urlString.contains("http") && !urlString.contains("https")) {
      urlString = String.format("%s%s", UrlConstants.WEB_BASE_URL, urlString);
    }

    // Links ending in .pdf go to the PDF viewer instead of this screen.
    if (urlString.endsWith(".pdf")) {
      PDFViewerActivity.openUrl(activity, title, urlString);
    } else {
      ALog.e("webview title-->" + title + "  url-->" + urlString);
      Intent intent = new Intent(activity, WebViewActivity.class);
      intent.putExtra("title", title);
      intent.putExtra("url", urlString);
      activity.forward(intent);
    }
  }

  public static void openAssetFile(BaseActivity activity, String title, String assetFile) {
    // Passing no url makes onCreate take the asset branch.
    Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("assetFile", assetFile);
    activity.forward(intent);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_webview;
  }

  public void showViewById(int id) {
    findViewById(id).setVisibility(View.VISIBLE);
  }

  /**
   * With force the view becomes GONE and also gives up its layout space; otherwise INVISIBLE keeps
   * the space but shows nothing.
   */
  public void hideViewId(int id, boolean force) {
    findViewById(id).setVisibility(force ? View.GONE : View.INVISIBLE);
  }

  @Override
  protected void initNaviHeadView() {
    String title = getIntentString("title");
    // Newlines are stripped, and then the two known labels are swapped for shorter ones.
    if (!TextUtils.isEmpty(title)) title = title.replace("\n", "");

    if ("FAQ".equals(title)) {
      title = "常见问题";
    }

    if ("观展预登记".equals(title)) {
      title = "预登记";
    }

    // Ad titles are not shown, which leaves tvTitle empty so that onPageFinished fills it with the
    // page's own title.
    if (title.equalsIgnoreCase("启动广告") ||
        title.equalsIgnoreCase("CPhI制药在线")) {
      forAdv = true;
    } else {
      tvTitle.setText(title);
    }
  }

  private String getIntentString(String key) {
    // Returns null when the intent lacks the key, and an empty string only when there is no intent
    // at all.
    return (getIntent() == null) ? "" : getIntent().getStringExtra(key);
  }

  @Override
  public void goBack() {
    // Web history is used up first. Only when the WebView cannot go back does the screen close,
    // and for ads that means opening MainActivity and finishing.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      if (forAdv) {
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
      } else {
        super.goBack();
      }
    }
  }

  /**
   * close button click
   */
  public void onNaviCloseClick(View view) {
    goBack();
  }

  @Override
  public void onNaviLeftClick(View naviLeftView) {
    goBack();
  }

  @Override
  protected String getShareContent() {
    return null;
  }

  @Override
  protected String getShareSubject() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The title must be set before the settings below, because zoom support is chosen by reading
    // it back from tvTitle.
    initNaviHeadView();

    if (!TextUtils.isEmpty(getIntentString("url"))) {
      final WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      webSettings.setUseWideViewPort(true);
      webSettings.setDefaultFontSize(15);
      webSettings.setDomStorageEnabled(true); // 开启DOM storage API 功能
      webSettings.setAppCacheEnabled(true);
      webSettings.setLoadsImagesAutomatically(true);
      if (Build.VERSION.SDK_INT >= 21) {
        // The mixed-content setting exists from API 21 on; compatibility mode lets a secure page
        // load some insecure resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }

      if (tvTitle.getText().toString().equalsIgnoreCase("电子会刊")) {
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 支持手动缩放
      } else {
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setBuiltInZoomControls(false); // 不支持手动缩放
      }
      webView.setWebViewClient(new MyWebViewClient(webView));
      webView.addJavascriptInterface(new JavaScriptInterface(this), "imageClickListener");

      // The scale is a percentage, so 200 starts the page at twice its default size.
      webView.setInitialScale(200);
      webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      webSettings.setAllowFileAccess(true);
      webSettings.setDefaultTextEncodingName("UTF-8");

      webView.requestFocus();
      webView.setWebViewClient(new WebViewClient() {
        @Override public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
          // Certificate errors abort the load instead of proceeding.
          handler.cancel();
        }

        // Each finished load hides the progress bar, fills an empty title from the page and may
        // prompt to share, so following a link inside an invitation page prompts again.
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
          hideViewId(R.id.progressbar, true);
          if (TextUtils.isEmpty(tvTitle.getText().toString())) {
            tvTitle.setText(view.getTitle());
          }
          tryShare();
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
          super.onPageStarted(view, url, favicon);
          showViewById(R.id.progressbar);
        }
      });
      String url = getIntentString("url");
      ALog.e("webview url->" + url);
      webView.loadUrl(url);
    } else {
      // The asset branch hides the WebView and shows the scrolling text view instead. If the file
      // cannot be opened or read, the stack trace is printed and the text view keeps its layout
      // content.
      hideViewId(R.id.progressbar, true);
      webView.setVisibility(View.GONE);
      findViewById(R.id.content_sv).setVisibility(View.VISIBLE);
      TextView tv = findViewById(R.id.content_html_txt);
      try {
        InputStream inputStream = getAssets().open(getIntentString("assetFile"));
        String text = readTextFromSDcard(inputStream);
        String decodeText = htmlEntityDecode(text);
        tv.setText(Html.fromHtml(decodeText));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void tryShare() {
    final String title = tvTitle.getText().toString();
    // Only the two invitation titles prompt; confirming passes the title and the loaded url to
    // shareText.
    if ("观众邀请函".equals(title) || "展商邀请函".equals(title)) {
      new DialogAlert(this, 999, null, "邀请函需要分享到微信打开", new DialogAlert.OnAlertClickListener() {
        @Override public void onConfirm(int dialogId) {
          shareText("邀请函", title, getIntentString("url"));
        }

        @Override public void onCancel(int dialogId) {

        }
      }).show();
    }
  }

  /**
   * Lines lose their terminators and each gets "<br/>" appended, so "a\nb" yields "a<br/>b<br/>"
   * for Html.fromHtml. The reader uses the platform default charset.
   */
  public static String readTextFromSDcard(InputStream is) throws Exception {
    InputStreamReader reader = new InputStreamReader(is);
    BufferedReader bufferedReader = new BufferedReader(reader);
    StringBuffer buffer = new StringBuffer();
    String lineTxt;
    while ((lineTxt = bufferedReader.readLine()) != null) {
      buffer.append(lineTxt);
      buffer.append("<br/>");
    }
    return buffer.toString();
  }


  /**
   * The fallbacks run after unescapeHtml and convert only entities that are still left. "&quot;"
   * becomes a single backslash, and "&mdash;" becomes an underscore. Any exception is swallowed
   * and the input so far is returned.
   */
  public static String htmlEntityDecode(String htmlStr) {
    try {
      htmlStr = StringEscapeUtils.unescapeHtml(htmlStr);
      htmlStr = htmlStr.replaceAll("&quot;", "\\");
      htmlStr = htmlStr.replaceAll("&apos;", "'");
      htmlStr = htmlStr.replaceAll("&amp;", "&");
      htmlStr = htmlStr.replaceAll("&lt;", "<");
      htmlStr = htmlStr.replaceAll("&gt;", ">");
      htmlStr = htmlStr.replaceAll("&nbsp;", " ");
      htmlStr = htmlStr.replaceAll("&mdash;", "_");
      htmlStr = htmlStr.replaceAll("&ldquo;", "“");
      htmlStr = htmlStr.replaceAll("&rdquo;", "”");
      // Unicode line separators, which readLine does not split on, become HTML breaks as well.
      htmlStr = htmlStr.replaceAll("\u2028", "<br/>");
    } catch (Exception e) {
    }
    return htmlStr;
  }

}
