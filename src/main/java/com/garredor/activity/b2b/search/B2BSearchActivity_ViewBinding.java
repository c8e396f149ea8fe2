/*
 * Wires B2BSearchActivity's bound fields to views found under a root view and routes search-button
 * clicks to onBtnClick. unbind undoes every assignment so the activity's views and the button
 * listener can be released.
 */
package com.garredor.activity.b2b.search;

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

public class B2BSearchActivity_ViewBinding implements Unbinder {
    private B2BSearchActivity target;

    private View ivSearchBtnView;

    @UiThread
    public B2BSearchActivity_ViewBinding(B2BSearchActivity target) {
        // Uses the window's decor view as the root, so all three views and the button must be in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public B2BSearchActivity_ViewBinding(final B2BSearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearch'", EditText.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onBtnClick'");
        ivSearchBtnView = view;
        // The debouncing listener drops a repeat click until the previous one's dispatch finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        B2BSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.etSearch = null;
        target.slidingTabLayout = null;
        target.viewPager = null;

        ivSearchBtnView.setOnClickListener(null);
        ivSearchBtnView = null;
    }
}
