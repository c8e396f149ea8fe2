// Stand-in for the com.youth.banner library, which no registry serves: only the members this app calls.
package com.youth.banner.loader;

import android.widget.ImageView;

/**
 * Loader for banners whose pages are ImageViews.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
}
