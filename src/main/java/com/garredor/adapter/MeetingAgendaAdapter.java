/*
 * Lists meeting agenda entries, one row each, inflated from adapter_meeting_agenda.
 * onBindViewHolder casts the item at a position to MeetingAgenda and passes it to the holder. bind
 * then writes the time range, the title, and the speaker name with position into the three bound
 * text views.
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
import com.garredor.bean.meeting.MeetingAgenda;

public class MeetingAgendaAdapter extends BaseAdapter<MeetingAgendaAdapter.ViewHolder> {

    public MeetingAgendaAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_meeting_agenda, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast requires every list item to be a MeetingAgenda.
        MeetingAgenda meetingAgenda = (MeetingAgenda) getItem(position);
        holder.bind(meetingAgenda);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_meeting_time)
        TextView tvTime;
        @BindView(R.id.tv_meeting_title)
        TextView tvTitle;
        @BindView(R.id.tv_meeting_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(MeetingAgenda agenda) {
            // Joins start and end with a dash; for example, "09:00" and "10:30" give
            // "09:00-10:30", and a null part prints as "null".
            tvTime.setText(String.format("%s-%s", agenda.getStart_time(), agenda.getEnd_time()));
            tvTitle.setText(agenda.getTitle());
            // The name and position are separated by a single space, so a missing position leaves
            // a trailing "null".
            tvContent.setText(String.format("%s %s", agenda.getName(), agenda.getPosition()));
        }
    }
}
