/*
 * Connects a TalkBookAdapter.ViewHolder to the two text views in its row, and unbind clears those
 * references again.
 */
package com.garredor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garredor.R;

public class TalkBookAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TalkBookAdapter.ViewHolder target;

    @UiThread
    public TalkBookAdapter$ViewHolder_ViewBinding(TalkBookAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is not a
        // TextView, and the quoted field name appears in that error message.
        target.tvBookBtn = Utils.findRequiredViewAsType(source, R.id.tv_talk_book, "field 'tvBookBtn'", TextView.class);
        target.tvCollectBtn = Utils.findRequiredViewAsType(source, R.id.tv_talk_collect, "field 'tvCollectBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkBookAdapter.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind fails with this exception instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBookBtn = null;
        target.tvCollectBtn = null;
    }
}
