/*
 * Pages through exactly two copies of a product layout with the check button hidden. Each page is
 * inflated anew and inserted at the front of the container.
 */
package com.garredor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cc.base.BasePagerAdapter;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;

public class InvitationProductPageAdapter extends BasePagerAdapter {

    public InvitationProductPageAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a null root, layout attributes on the layout's root element are ignored.
        View view = mInflater.inflate(R.layout.adapter_exhibitor_invitation_product, null);
        ViewFindUtils.find(view, R.id.iv_product_check_btn).setVisibility(View.GONE);
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
