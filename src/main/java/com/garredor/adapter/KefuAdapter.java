/*
 * Shows a list of Kefu entries as rows of name, phone and email text. Each row is inflated from
 * adapter_kefu, and its text views are filled through the @BindView ids. onBindViewHolder then
 * passes the item at that position to the holder's bind, which copies the three values into the
 * views.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.garredor.R;
import com.garredor.bean.entity.Kefu;

public class KefuAdapter extends BaseAdapter<KefuAdapter.ViewHolder> {

    public KefuAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params; the RecyclerView
        // attaches the row itself.
        return new ViewHolder(getInflater().inflate(R.layout.adapter_kefu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast assumes every item in the list is a Kefu; any other type throws
        // ClassCastException here.
        Kefu kefu = (Kefu) getItem(position);
        holder.bind(kefu);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_kefu_name)
        TextView tvName;
        @BindView(R.id.tv_kefu_phone)
        TextView tvMobile;
        @BindView(R.id.tv_kefu_mail)
        TextView tvMail;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Kefu kefu) {
            // Each bind overwrites all three texts, so a recycled row never keeps values from an
            // earlier item.
            tvName.setText(kefu.getName());
            tvMobile.setText(kefu.getTel());
            tvMail.setText(kefu.getEmail());
        }
    }
}
