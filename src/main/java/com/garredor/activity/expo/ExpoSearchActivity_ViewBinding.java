/*
 * Connects ExpoSearchActivity's bound fields and its search-button click to views found under a
 * root view, and later releases them. The constructors look up each required view by id and assign
 * it to the activity. They then register a debounced click listener that forwards to onBtnClick.
 * unbind reverses all of this once and throws if it is called again.
 */
package com.garredor.activity.expo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ExpoSearchActivity_ViewBinding implements Unbinder {
    private ExpoSearchActivity target;

    /**
     * Keeps the search button view so unbind can remove its click listener.
     */
    private View view2131296592;

    @UiThread
    public ExpoSearchActivity_ViewBinding(ExpoSearchActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpoSearchActivity_ViewBinding(final ExpoSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // findRequiredView fails when the id is not found, so the layout must contain the search
        // button.
        view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onBtnClick'");
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpoSearchActivity target = this.target;
        // The guard makes a second unbind call throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.slidingTabLayout = null;
        target.viewPager = null;

        // Detaching the listener drops its reference to the activity.
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
    }
}
