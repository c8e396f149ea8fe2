/*
 * Shares the subclass's subject and content through OnekeyShare's share panel, with the app logo
 * attached as image data. onShareBtnClick is the entry from the view, shareText lets subclasses
 * share any values, and pickShareType opens a ShareTypePicker whose choice only reaches a log
 * call.
 */
package com.garredor.activity.industry;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.cc.utils.ALog;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.widgets.ShareTypePicker;

/**
 * 分享
 */
public abstract class BaseShareActivity extends BaseAppActivity
        implements ShareTypePicker.ShareTypeListener {

    protected abstract String getShareSubject();
    protected abstract String getShareContent();

    public void onShareBtnClick(View v) {
        // Returns without sharing only when both subject and content are empty. Otherwise the
        // subject becomes the share text, and the content is passed as both the title link and the
        // url.
        if (TextUtils.isEmpty(getShareSubject()) && TextUtils.isEmpty(getShareContent())) {
            return ;
        }
        showShare("分享到...", getShareSubject(), getShareContent());
    }

    private void showShare(String title, String description, String url) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(description);

        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));

        oks.setUrl(url);

        // 启动分享GUI
        oks.show(this);
    }

    protected void shareText(String title, String description, String url) {
        showShare(title, description, url);
    }


    public void pickShareType() {
        // The layout must contain root_view, because the picker popup is anchored to it at the
        // bottom with zero offsets.
        View root = ViewFindUtils.find(this, R.id.root_view);
        ShareTypePicker shareTypePicker = new ShareTypePicker(this, this);
        shareTypePicker.showAtLocation(root, Gravity.BOTTOM,0 ,0);
    }

    @Override
    public void onShareTypeCallback(ShareTypePicker.ShareType shareType) {
        ALog.e("onShareTypeCallback...");
    }
}
