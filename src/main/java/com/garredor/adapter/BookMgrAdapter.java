/*
 * Shows a list of rows inflated from the adapter_book_manager layout; binding writes nothing into
 * them. The row count is the base adapter's count plus five, so five rows show even when the base
 * adapter holds no items.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.garredor.R;

public class BookMgrAdapter extends BaseAdapter<BookMgrAdapter.ViewHolder> {
    public BookMgrAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_book_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With no items in the base adapter this returns 5; with 3 items it returns 8.
        return super.getItemCount() + 5;
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
