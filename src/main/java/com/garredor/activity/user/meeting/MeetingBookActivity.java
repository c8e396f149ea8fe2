/*
 * Shows the meeting room and a fixed list of nine half-hour slots as coloured rows, lets the user
 * pick one, and on confirm reports the pick and closes. The choice lives only in each TimeBucket's
 * status, which the slot taps write and the confirm button reads. A tap sets status 1 on the
 * tapped bucket and 0 on every other, then redraws all rows, so the colours follow the statuses.
 * Confirm looks for a status-1 bucket and stays open with a prompt when there is none.
 */
package com.garredor.activity.user.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.bean.entity.TimeBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 会谈预约：选择时间并确认
 * </pre>
 */
public class MeetingBookActivity extends BaseActivity {

    @BindView(R.id.tv_meeting_booking_room)
    TextView tvBookingRoom;

    @BindView(R.id.layout_booking_times)
    LinearLayout mLayoutTimes;

    /**
     * The same fixed time slots as the timetable in TimesFragment; one slot at a time can be
     * chosen, marked by status 1.
     */
    private final List<TimeBucket> timeBuckets = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_meeting_book;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "会谈预约");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvBookingRoom.setText("会谈地点: 展会洽谈室");

        // Buckets are added once per onCreate, in display order, and the row colours depend on the
        // order of this list.
        for (String times : new String[]{"9:00-9:30", "9:30-10:00", "10:00-10:30", "10:30-11:00",
                "11:30-12:00", "12:30-13:00", "13:30-14:00", "14:30-15:00", "15:30-16:00"}) {
            timeBuckets.add(new TimeBucket(times));
        }

        // Runs only after all nine buckets are in the list, so the first drawing already shows
        // every slot.
        initTimesLayout();
    }

    /**
     * Rebuilds the list of slots; the chosen slot is drawn in the selected colour.
     */
    private void initTimesLayout() {
        // Clearing first keeps one row per bucket; without it each tap would append a second copy
        // of the whole list.
        mLayoutTimes.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        // data is final so the click listener below can capture it and compare it by reference.
        for (final TimeBucket data : timeBuckets) {
            TextView tv = new TextView(mActivity);
            tv.setPadding(padding, padding, padding, padding);
            tv.setBackgroundResource(data.getStatus() == 1 ? R.color.time_selected_color : R.color.app_color);
            tv.setTextColor(AppUtil.getColorStateList(mActivity, R.color.white));
            tv.setText(data.getTimes());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: picking a slot clears the others.
                    for (TimeBucket bucket : timeBuckets) {
                        // Compares by reference, so two buckets with the same time text still
                        // count as different slots. Tapping the slot that is already chosen leaves
                        // it chosen.
                        bucket.setStatus(bucket == data ? 1 : 0);
                    }
                    // The full rebuild repaints every row from its status, which also drops the
                    // old listeners along with the old views.
                    initTimesLayout();
                }
            });
            mLayoutTimes.addView(tv);
        }
    }

    /**
     * Returns the first bucket with status 1, or null. After any tap only one bucket has status 1,
     * so the first match is the only one.
     */
    private TimeBucket getSelectedTime() {
        for (TimeBucket bucket : timeBuckets) {
            if (bucket.getStatus() == 1) {
                return bucket;
            }
        }
        return null;
    }

    @OnClick(R.id.btn_meeting_booking_confirm)
    public void onBtnClick(View view) {
        // Only the confirm id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_meeting_booking_confirm:
                TimeBucket selected = getSelectedTime();
                // null means no slot has been tapped yet, so the screen stays open for a choice.
                if (selected == null) {
                    toasty("请选择会谈时间");
                    return;
                }
                // For example, a chosen 9:30-10:00 gives "已预约 9:30-10:00 的会谈", and then finish
                // closes the screen.
                toasty(String.format("已预约 %s 的会谈", selected.getTimes()));
                finish();
                break;
        }
    }
}
