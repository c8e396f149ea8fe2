/*
 * Wires the four views of SupplierListAdapter.CollectViewHolder for ButterKnife. The constructor
 * finds each one by id and casts it onto the holder's fields, and unbind nulls them once. A second
 * unbind throws.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class SupplierListAdapter$CollectViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    private SupplierListAdapter.CollectViewHolder target;

    @UiThread
    public SupplierListAdapter$CollectViewHolder_ViewBinding(SupplierListAdapter.CollectViewHolder target, View source) {
        this.target = target;

        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_supplier_logo, "field 'ivThumb'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_supplier_desc, "field 'tvDesc'", TextView.class);
        // The tv_supplier_area view is bound to the field named tvAddress.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_area, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplierListAdapter.CollectViewHolder target = this.target;
        // Fails loudly on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvAddress = null;
    }
}
