/*
 * Finds the directory used for image files. When external storage is mounted, it uses a folder
 * under "bohua" there and creates it if it is missing. Otherwise it falls back to the app's
 * internal cache directory.
 */
package com.cc.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ImageUtil {
    public static final String IMAGES_DIR = "images";
    public static final String CACHE_DIR = "cache";

    /**
     * 获取项目缓存目录，SD不可用则使用内置存储
     *
     */

    public static File getDir(Context context, String imagFilePath) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // For example, imagFilePath "images" gives <external root>/bohua/images.
            File appDir = new File(String.format("%s/bohua/%s",
                    Environment.getExternalStorageDirectory().getAbsolutePath(), imagFilePath));
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            return appDir;
        } else {
            // The fallback ignores imagFilePath, so every caller gets the same cache directory.
            return context.getApplicationContext().getCacheDir();
        }
    }

}
