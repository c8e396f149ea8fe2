/*
 * Fills a list with single-text cells numbered from one, each showing its position plus one
 * followed by a fixed question label.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.AppUtil;

public class FAQAdapter extends BaseAdapter<FAQAdapter.FAQViewHolder> {
    public FAQAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView=AppUtil.createSingleTextViewCell(mContext);
        return new FAQViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {
        // Position is zero-based, so the first row reads "1." before the label.
        holder.tvName.setText(String.format("%d.常见问题?",position+1));
    }

    @Override
    public int getItemCount() {
        // Reports three rows beyond the base adapter's count, so three rows appear even when that
        // count is zero.
        return super.getItemCount() +3;
    }

    class FAQViewHolder extends BaseViewHolder{

        TextView tvName;
        public FAQViewHolder(View itemView) {
            super(itemView);
            // The cell from onCreateViewHolder is itself the TextView, so the root view is cast
            // directly instead of being looked up by id.
            tvName= (TextView) itemView;
        }
    }
}
