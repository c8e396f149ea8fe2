/*
 * Lists meeting titles, each in a single TextView built in code rather than inflated from a
 * layout. Because of that, the plain BaseViewHolder serves as the holder, and binding casts
 * itemView back to TextView to set the title.
 */
package com.garredor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseAdapter;
import com.cc.base.BaseViewHolder;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.bean.meeting.MeetingList;

public class ExpoMeetingAdapter extends BaseAdapter<BaseViewHolder> {
    public ExpoMeetingAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = AppUtil.createSingleTextViewCell(mContext);
        textView.setTextColor(AppUtil.getColorStateList(mContext, R.color.darkgray));
        // Zero resource ids remove the drawable on all four sides, so the cell shows text only.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return new BaseViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Every item must be a MeetingList. holder.itemView is the TextView made in
        // onCreateViewHolder, which is why the cast below holds.
        MeetingList meetingList = (MeetingList) getItem(position);
        ((TextView)holder.itemView).setText(meetingList.getTitle());
    }
}
