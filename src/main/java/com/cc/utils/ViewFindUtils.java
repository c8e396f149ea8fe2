package com.cc.utils;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Looks a child up once and keeps it in a SparseArray set as the view's tag, so later calls
     * for the same id skip findViewById.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T hold(View view, int id) {
        // The view's tag must be unused or hold this SparseArray; any other tag makes the cast
        // throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            // A missing id stores null, so it is looked up again on the next call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
