/*
 * Binds ExpoMeetingDetailActivity's recycler view and description text, and routes clicks on the
 * agenda-download text and the sign-up button to onBtnClick, which tells them apart by view id.
 * Every lookup is required, so a missing view throws while binding. unbind clears the two fields
 * and detaches both listeners.
 */
package com.garredor.activity.expo.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExpoMeetingDetailActivity_ViewBinding implements Unbinder {
    private ExpoMeetingDetailActivity target;

    /**
     * Each clickable view is held so unbind can remove its listener.
     */
    private View view2131296343;
    private View view2131297010;

    @UiThread
    public ExpoMeetingDetailActivity_ViewBinding(ExpoMeetingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpoMeetingDetailActivity_ViewBinding(final ExpoMeetingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_meeting_desc, "field 'tvDesc'", TextView.class);
        // The local view is reused for both lookups; each result is stored in its own field before
        // the next lookup reassigns it.
        view = Utils.findRequiredView(source, R.id.tv_meeting_agenda_download, "method 'onBtnClick'");
        view2131297010 = view;
        // Debouncing wraps the handler, so the clicks are filtered before onBtnClick sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_meeting_apply, "method 'onBtnClick'");
        view2131296343 = view;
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
        ExpoMeetingDetailActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvDesc = null;

        // Both listeners are detached, so neither view calls back into the cleared activity.
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
    }
}
