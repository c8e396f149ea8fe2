/*
 * Opens a screen that takes one image URL from the intent, loads it with GlideUtil into a
 * full-size ImageView, and closes on a tap.
 */
package com.cc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cc.utils.GlideUtil;
import com.garredor.R;

/**
 * Shows one image full screen; a tap closes it.
 */
public class ImagePreviewActivity extends BaseActivity {
    private static final String EXTRA_IMAGE_URL = "imageUrl";

    public static void preview(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cc_activity_image_preview;
    }

    @Override
    protected void initNaviHeadView() {
        // full screen, no header
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate has already set the layout and bound the views, so the ImageView can
        // be found after this call.
        super.onCreate(savedInstanceState);
        ImageView imageView = findViewById(R.id.cc_iv_preview);
        GlideUtil.loadImage(this, getIntent().getStringExtra(EXTRA_IMAGE_URL), 0, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    protected boolean needChangeStatusBar() {
        // The status bar keeps its default colour here instead of taking the app colour.
        return false;
    }
}
