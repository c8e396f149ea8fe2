// Stand-in for the com.youth.banner library, which no registry serves: only the members this app calls.
package com.youth.banner;

/**
 * Banner styles for Banner.setBannerStyle(int).
 */
public class BannerConfig {

    /** A row of dots over the bottom of the banner, one per image, the current one filled. */
    public static final int CIRCLE_INDICATOR = 1;
}
