/*
 * Shows rows that each hold a book button and a collect button, and forwards each tap to one
 * OnTalkBookListener. The rows carry no data tied to their position.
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

public class TalkBookAdapter extends BaseAdapter<TalkBookAdapter.ViewHolder> implements View.OnClickListener {

    private OnTalkBookListener mOnTalkBookListener;

    public TalkBookAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.adapter_talk_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row shares this adapter as its click listener, so onClick tells the buttons apart
        // only by view id, never by row.
        holder.tvBookBtn.setOnClickListener(this);
        holder.tvCollectBtn.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Reports three rows more than the base count, so the list shows three rows even when the
        // base has no items.
        return super.getItemCount() + 3;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_talk_book:
                // Taps are ignored while no listener is set.
                if (getOnTalkBookListener() != null)
                    getOnTalkBookListener().onBooking();
                break;
            case R.id.tv_talk_collect:
                if (getOnTalkBookListener() != null)
                    getOnTalkBookListener().onCollect();
                break;
        }
    }

    /**
     * Its fields are filled from the row view by TalkBookAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_talk_book)
        TextView tvBookBtn;

        @BindView(R.id.tv_talk_collect)
        TextView tvCollectBtn;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public OnTalkBookListener getOnTalkBookListener() {
        return mOnTalkBookListener;
    }

    public void setOnTalkBookListener(OnTalkBookListener onTalkBookListener) {
        mOnTalkBookListener = onTalkBookListener;
    }

    /**
     * Receives button taps, but neither method says which row was tapped.
     */
    public interface OnTalkBookListener {
        void onBooking();

        void onCollect();
    }
}
