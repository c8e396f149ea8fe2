/*
 * Declares a RecyclerView adapter and holder for supplier addresses. Holder creation passes no
 * view, and binding sets nothing.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;

public class SupplierAddressAdapter extends BaseAdapter<SupplierAddressAdapter.ViewHolder> {

    public SupplierAddressAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * Has no view fields and no bind method.
     */
    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
