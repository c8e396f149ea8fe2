package com.garredor.activity.industry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.garredor.utils.ExpoUtil;

/**
 * 视频/直播播放页面
 */
public class VideoWebViewActivity extends BaseVideoWebViewActivity {

    @BindView(R.id.navi_title_txt)
    TextView tvTitle;

    /**
     * A relative link is completed with the site address, the same way the home page's video
     * preview loads it.
     */
    public static void openUrl(BaseActivity activity, String title, String url) {
        // Without a link there is nothing to play, so no screen is opened.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(activity, VideoWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", ExpoUtil.fullImgUrl(url));
        activity.forward(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_webview;
    }

    @Override
    protected void initNaviHeadView() {
        // Called from BaseActivity and again from BaseVideoWebViewActivity.onCreate; setting the
        // same title twice is harmless.
        tvTitle.setText(getIntentString("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The url was already completed by openUrl, so it is loaded as stored.
        loadVideo(getIntentString("url"));
    }

    private String getIntentString(String key) {
        // The result may still be null when the extra was never put. getStringExtra returns null
        // for a missing key.
        return (getIntent() == null) ? "" : getIntent().getStringExtra(key);
    }

    /**
     * Full-screen playback: the header is hidden while the video fills the screen.
     */
    @Override
    protected void hideExtraView() {
        findViewById(R.id.layout_video_navi).setVisibility(View.GONE);
    }

    @Override
    protected void showExtraView() {
        // Leaving full screen brings the header back.
        findViewById(R.id.layout_video_navi).setVisibility(View.VISIBLE);
    }

    @Override
    protected String getShareSubject() {
        return getIntentString("title");
    }

    @Override
    protected String getShareContent() {
        // The shared text is the completed link, not the relative one passed to openUrl.
        return getIntentString("url");
    }
}
