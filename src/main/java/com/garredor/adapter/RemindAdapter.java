/*
 * RecyclerView adapter for the reminder list. Each row inflates adapter_remind, and its holder
 * fills the title, time and place from a Remind, putting fixed labels before the time and the
 * place. Items come from the base adapter through getItem.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.bean.meeting.Remind;

/**
 * 我报名的会议（提醒列表）
 */
public class RemindAdapter extends BaseAdapter<RemindAdapter.ViewHolder> {

    public RemindAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_remind, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast means every item in the base adapter must be a Remind.
        holder.bind((Remind) getItem(position));
    }

    class ViewHolder extends BaseViewHolder {

        TextView tvTitle;
        TextView tvTime;
        TextView tvPlace;

        /**
         * The three views are looked up once per holder, so bind only sets their text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = ViewFindUtils.find(itemView, R.id.tv_remind_title);
            tvTime = ViewFindUtils.find(itemView, R.id.tv_remind_time);
            tvPlace = ViewFindUtils.find(itemView, R.id.tv_remind_place);
        }

        public void bind(Remind item) {
            tvTitle.setText(item.getTitle());
            // For example, a time of "14:00" shows as "时间: 14:00", and a null time shows as "时间:
            // null".
            tvTime.setText(String.format("时间: %s", item.getTime()));
            tvPlace.setText(String.format("地点: %s", item.getPlace()));
        }
    }
}
