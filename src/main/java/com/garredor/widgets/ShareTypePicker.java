/*
 * Shows a full-screen, dimmed popup with five share buttons and reports which one was tapped. The
 * constructor inflates the layout and routes clicks on every button, and on the root view, to the
 * popup's own onClick. That handler maps the clicked view's id to a ShareType, passes it to the
 * listener if one was given, then closes the popup.
 */
package com.garredor.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cc.utils.ViewFindUtils;
import com.garredor.R;

public class ShareTypePicker extends PopupWindow implements View.OnClickListener {

    private View view;
    private ShareTypeListener mListener;

    public ShareTypePicker(Activity context, ShareTypeListener listener) {
        super(context);
        this.mListener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_popup_share_picker, null);

        ViewFindUtils.find(view, R.id.btn_share_wechat).setOnClickListener(this);
        ViewFindUtils.find(view, R.id.btn_share_moment).setOnClickListener(this);
        ViewFindUtils.find(view, R.id.btn_share_qq).setOnClickListener(this);
        ViewFindUtils.find(view, R.id.btn_share_qq_zone).setOnClickListener(this);
        ViewFindUtils.find(view, R.id.btn_share_sina).setOnClickListener(this);
        // Tapping outside the buttons dismisses the popup
        view.setOnClickListener(this);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input, so the back key closes it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // This is black with an alpha of 0xb0 (176 of 255, about 69% opaque), which dims the
        // activity behind the full-screen content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        // With a null listener the click is ignored, but the popup is still dismissed below.
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.btn_share_wechat:
                    mListener.onShareTypeCallback(ShareType.WeChat);
                    break;
                case R.id.btn_share_moment:
                    mListener.onShareTypeCallback(ShareType.Moment);
                    break;
                case R.id.btn_share_qq:
                    mListener.onShareTypeCallback(ShareType.QQ);
                    break;
                case R.id.btn_share_qq_zone:
                    mListener.onShareTypeCallback(ShareType.QQZone);
                    break;
                case R.id.btn_share_sina:
                    mListener.onShareTypeCallback(ShareType.SinaWeiBo);
                    break;
            }
        }
        // This runs for every click. A tap on the root view matches no case and only closes the
        // popup.
        dismiss();
    }

    public enum ShareType {
        WeChat,
        Moment,
        QQ,
        QQZone,
        SinaWeiBo
    }

    /**
     * Gets exactly one call per button tap, just before the popup is dismissed.
     */
    public interface ShareTypeListener {
        void onShareTypeCallback(ShareType type);
    }
}
