/*
 * Wires the views of PurchaseOverseasAdapter.ViewHolder for ButterKnife. The constructor finds
 * each required view by id in the row's root view, casts it to the declared type and stores it on
 * the holder's package-private fields. unbind later clears those same fields. The ids and field
 * names must match the @BindView annotations on the holder.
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

public class PurchaseOverseasAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder only between binding and unbind. A null value marks the bindings as
     * cleared.
     */
    private PurchaseOverseasAdapter.ViewHolder target;

    @UiThread
    public PurchaseOverseasAdapter$ViewHolder_ViewBinding(PurchaseOverseasAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife throws if the id is absent from the layout or the view has another type. The
        // quoted field name appears in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_oversea_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_oversea_num, "field 'tvNum'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_oversea_info, "field 'tvInfo'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_oversea_type, "field 'tvType'", TextView.class);
        target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tv_oversea_required, "field 'tvRequired'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_oversea_date, "field 'tvDate'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_oversea_country, "field 'tvCountry'", TextView.class);
        target.tvDefiniteDate = Utils.findRequiredViewAsType(source, R.id.tv_oversea_definite_date, "field 'tvDefiniteDate'", TextView.class);
        target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_oversea_reply_btn, "field 'tvReplyBtn'", TextView.class);
        // The only image view here. The nine other lookups are all TextViews.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_oversea_thumb, "field 'ivThumb'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseOverseasAdapter.ViewHolder target = this.target;
        // A second call to unbind fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding object stops holding the
        // holder even if a later step throws.
        this.target = null;

        target.tvTitle = null;
        target.tvNum = null;
        target.tvInfo = null;
        target.tvType = null;
        target.tvRequired = null;
        target.tvDate = null;
        target.tvCountry = null;
        target.tvDefiniteDate = null;
        target.tvReplyBtn = null;
        target.ivThumb = null;
    }
}
