/*
 * Binds the title and value text views of a MyPurchaseDetailAdapter.ViewHolder to the views in its
 * row and releases them on unbind. Both lookups throw if the id is missing or the view is not a
 * TextView. A second unbind call throws, because the first one clears the stored target.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MyPurchaseDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPurchaseDetailAdapter.ViewHolder target;

    @UiThread
    public MyPurchaseDetailAdapter$ViewHolder_ViewBinding(MyPurchaseDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_purchase_detail_title, "field 'tvTitle'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_purchase_detail_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPurchaseDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first is what lets the null check detect a repeated unbind.
        this.target = null;

        target.tvTitle = null;
        target.tvValue = null;
    }
}
