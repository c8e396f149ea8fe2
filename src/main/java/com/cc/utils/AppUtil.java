/*
 * Static helpers for screens: spacer and text-row views built in code, dp/pixel conversion from
 * the display density, colour lookups, the installed version name, and the set-up of a vertical
 * pull-to-refresh list. The dp sizes given to the views go through dip2px, so they scale with the
 * screen density.
 */
package com.cc.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

public class AppUtil {

    /**
     * A blank spacer of 10dp height, e.g. as a list header.
     */
    public static View createEmptyView(BaseActivity activity) {
        // The 10dp height is turned into pixels first, e.g. 30 pixels at density 3.0.
        return createEmptyView(activity, dip2px(activity, 10));
    }

    /**
     * A blank spacer of the given height in pixels.
     */
    public static View createEmptyView(BaseActivity activity, int height) {
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /**
     * A full-width single line text row for a list.
     */
    public static TextView createSingleTextViewCell(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 15dp on all four sides, e.g. 45 pixels at density 3.0; the text size is set in sp, so it
        // follows the user's font scale.
        int padding = dip2px(context, 15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Single line, so longer text is cut to one line rather than wrapping.
        textView.setSingleLine(true);
        return textView;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28 pixels, not 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding the other way, e.g. 28 pixels at density 2.75 gives 10.18 + 0.5, cast
        // to 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    /**
     * versionName of the installed app, or "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception must be caught here; callers get an empty string instead of
            // null.
            return "";
        }
    }

    /**
     * Vertical list inside a pull-to-refresh layout, without item dividers.
     */
    public static void initRefreshRecyclerView(BaseActivity activity, SwipeRefreshLayout refreshLayout,
                                               SwipeMenuRecyclerView recyclerView) {
        initRefreshRecyclerView(activity, refreshLayout, recyclerView, false);
    }

    /**
     * Vertical list inside a pull-to-refresh layout; showDivider draws a 1px divider line between
     * the items.
     */
    public static void initRefreshRecyclerView(BaseActivity activity, SwipeRefreshLayout refreshLayout,
                                               SwipeMenuRecyclerView recyclerView, boolean showDivider) {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.app_color));
        // LinearLayoutManager lays the rows out vertically by default; the adapter and the refresh
        // listener are left to the caller.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (showDivider) {
            recyclerView.addItemDecoration(
                    new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.divider_color)));
        }
    }
}
