/*
 * Shows a list of rows inflated from the adapter_exhibitor_invitation_product layout, and binding
 * fills in nothing. The count adds five to the base adapter's item count, so five rows appear even
 * with no data. The holder adds nothing to BaseViewHolder.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.garredor.R;

public class ExhibitorInvitationProductAdapter extends BaseAdapter<ExhibitorInvitationProductAdapter.ViewHolder> {
    public ExhibitorInvitationProductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_exhibitor_invitation_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // An empty base list gives 5 rows; two items give 7.
        return super.getItemCount() + 5;
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
