/*
 * Finds the product name and status text views of a MyPurchaseAdapter.ViewHolder in its row view
 * and clears them on unbind. A lookup throws if its id is missing or the view is not a TextView.
 * unbind works once only: it empties the stored target, and the next call sees null and throws.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class MyPurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPurchaseAdapter.ViewHolder target;

    @UiThread
    public MyPurchaseAdapter$ViewHolder_ViewBinding(MyPurchaseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_product_name, "field 'tvProductName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_purchase_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPurchaseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Emptied before the fields are nulled, so a repeated call is caught by the check above.
        this.target = null;

        target.tvProductName = null;
        target.tvStatus = null;
    }
}
