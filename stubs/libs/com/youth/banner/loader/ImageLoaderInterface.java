// Stand-in for the com.youth.banner library, which no registry serves: only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Shows one banner image. createImageView may return null: the Banner then uses a plain ImageView.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
