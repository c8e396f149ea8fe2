/*
 * Static helpers that load an image into an ImageView through Glide. Each helper builds a
 * RequestOptions, or takes one from the caller, and passes it through the same chain:
 * Glide.with(context).load(source).apply(options).into(iv). The variants differ only in their
 * options: a placeholder, a fixed decode size, a circular crop, or rounded corners. No state is
 * kept between calls.
 */
package com.cc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {
    /**
     * load normal image
     */
    public static void loadImage(Context context, String path, int placeDefault, ImageView iv) {
        // AUTOMATIC lets Glide choose the disk cache strategy for each source, and
        // placeholderDefault is shown in iv until the request finishes.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeDefault);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(iv);
    }

    /**
     * load normal image
     */
    public static void loadImage(Context context, String path, RequestOptions options, ImageView iv) {
        // The caller's options are applied unchanged, so caching and placeholders depend entirely
        // on what they set.
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(iv);
    }

    /**
     * load normal image with size
     */
    public static void loadImageWithSize(Context context, String path, int width, int height,
                                         ImageView iv) {
        // With override, Glide decodes at width by height pixels instead of the view's measured
        // size.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(width, height);

        Glide.with(context)
                .load(path)
                .apply(options)
                .into(iv);
    }

    /**
     * load normal image
     */
    public static void loadImageWithLocation(Context context, Integer path, ImageView iv) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Glide treats an Integer model as an Android resource id, so this loads a bundled
        // drawable rather than a path.
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(iv);
    }

    /**
     * load circle image
     */
    public static void loadCircleImage(Context context, String path, int placeDefault, ImageView iv) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .placeholder(placeDefault)
                .transform(new CropCircleTransformation());
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(iv);
    }

    /**
     * load round image
     */
    public static void loadRoundImage(Context context, String path, int placeDefault, int dpValue, ImageView iv) {
        // dpValue is passed unchanged as the corner radius, with a margin of 0 on all four
        // corners.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .placeholder(placeDefault)
                .transform(new RoundedCornersTransformation(dpValue, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(iv);
    }


}
