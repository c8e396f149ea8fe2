/*
 * Finds the subject and content text views of a MyPurchaseEnquiriesAdapter.ViewHolder in its row
 * view and nulls them on unbind. Each lookup throws if the id is absent or the view is not a
 * TextView. unbind may be called once, since it clears the target that the next call checks.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MyPurchaseEnquiriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPurchaseEnquiriesAdapter.ViewHolder target;

    @UiThread
    public MyPurchaseEnquiriesAdapter$ViewHolder_ViewBinding(MyPurchaseEnquiriesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_purchase_enquires_subject, "field 'tvSubject'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_purchase_enquires_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPurchaseEnquiriesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Done before the fields are cleared so a second call fails at the check above.
        this.target = null;

        target.tvSubject = null;
        target.tvContent = null;
    }
}
