/*
 * Wires the views of ShoppingCartAdapter.ProductViewHolder for ButterKnife. It looks up five
 * required views by id in the row and casts them onto the holder's fields, and unbind clears those
 * fields. A second unbind throws.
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

public class ShoppingCartAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. Null means the bindings are cleared.
     */
    private ShoppingCartAdapter.ProductViewHolder target;

    @UiThread
    public ShoppingCartAdapter$ProductViewHolder_ViewBinding(ShoppingCartAdapter.ProductViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from the inflated row or has the wrong view type.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_product_select, "field 'ivSelect'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvDesc'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvCategory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartAdapter.ProductViewHolder target = this.target;
        // Guards against a double unbind by throwing instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvCategory = null;
    }
}
