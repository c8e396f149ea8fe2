/*
 * Loads a banner slide's image with Glide. The item passed as path must be a Banner, and its image
 * value goes through ExpoUtil.fullImgUrl before loading. The view must be an ImageView, or the
 * casts throw.
 */
package com.garredor.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garredor.bean.entity.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * 广告图片加载框架
 */
public class BannerGlideImageLoader implements com.youth.banner.loader.ImageLoaderInterface {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        Banner mBanner = (Banner) path;
        com.bumptech.glide.Glide.with(context).load(ExpoUtil.fullImgUrl(mBanner.getImage())).into((ImageView) imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return null;
    }
}
