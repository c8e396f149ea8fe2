/*
 * Binds tvPreRegNo and routes clicks on the pre-registration button to onBtnClick through a
 * debounced listener, then undoes both in unbind. The button view is kept in a field only so its
 * listener can be removed later. Calling unbind a second time throws.
 */
package com.garredor.activity.expo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garredor.R;

public class VisitCardActivity_ViewBinding implements Unbinder {
    private VisitCardActivity target;

    private View view2131296976;

    @UiThread
    public VisitCardActivity_ViewBinding(VisitCardActivity target) {
        // Uses the decor view as the lookup root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitCardActivity_ViewBinding(final VisitCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvPreRegNo = Utils.findRequiredViewAsType(source, R.id.tv_expo_pre_reg_no, "field 'tvPreRegNo'", TextView.class);
        // Fails if the button id is not in the layout, since onBtnClick depends on it.
        view = Utils.findRequiredView(source, R.id.tv_expo_pre_reg_btn, "method 'onBtnClick'");
        view2131296976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the id check in onBtnClick matches.
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPreRegNo = null;

        // Removing the listener drops its reference to the activity.
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
    }
}
