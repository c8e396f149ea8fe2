/*
 * Binds ExpoMeetingActivity's view fields and its collapse-button click handler from a view tree,
 * and undoes both in unbind. The one-argument constructor uses the window's decor view as the
 * tree. Every lookup is required, so a missing id or a wrong view type fails while the binding is
 * constructed. Clicks reach onBtnClick through a debouncing listener.
 */
package com.garredor.activity.expo.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.garredor.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ExpoMeetingActivity_ViewBinding implements Unbinder {
    private ExpoMeetingActivity target;

    /**
     * Holds the clickable view so unbind can detach the listener from that same view.
     */
    private View view2131296597;

    @UiThread
    public ExpoMeetingActivity_ViewBinding(ExpoMeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpoMeetingActivity_ViewBinding(final ExpoMeetingActivity target, View source) {
        this.target = target;

        View view;
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        // The single lookup serves both as the mIvFlowCollapseBtn field and as the click target.
        view = Utils.findRequiredView(source, R.id.iv_tag_flow_collapse_btn, "field 'mIvFlowCollapseBtn' and method 'onBtnClick'");
        target.mIvFlowCollapseBtn = Utils.castView(view, R.id.iv_tag_flow_collapse_btn, "field 'mIvFlowCollapseBtn'", ImageView.class);
        view2131296597 = view;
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
        ExpoMeetingActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;
        target.mFlowLayout = null;
        target.mIvFlowCollapseBtn = null;

        // Detaches the listener so the view no longer calls back into the cleared activity.
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
    }
}
