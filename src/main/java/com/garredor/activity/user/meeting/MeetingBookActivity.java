package com.garredor.activity.user.meeting;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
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

        timeBuckets.add(new TimeBucket("9:00-9:30"));
        timeBuckets.add(new TimeBucket("9:30-10:00"));
        timeBuckets.add(new TimeBucket("10:00-10:30"));
        timeBuckets.add(new TimeBucket("10:30-11:00"));
        timeBuckets.add(new TimeBucket("11:30-12:00"));
        timeBuckets.add(new TimeBucket("12:30-13:00"));
        timeBuckets.add(new TimeBucket("13:30-14:00"));
        timeBuckets.add(new TimeBucket("14:30-15:00"));
        timeBuckets.add(new TimeBucket("15:30-16:00"));

        initTimesLayout();
    }

    /**
     * Rebuilds the grid of three cells per row; the chosen slot is drawn in the selected colour.
     */
    private void initTimesLayout() {
        mLayoutTimes.removeAllViews();
        int size = timeBuckets.size();
        final int padding = getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        int margin = getResources().getDimensionPixelSize(R.dimen.common_8);
        int width = (DeviceInfo.getScreenWidth(mActivity) - padding * 2 - margin * 2) / 3;
        int len = (size / 3) + (size % 3 == 0 ? 0 : 1);
        for (int i = 0; i < len; i++) {
            LinearLayout layout = new LinearLayout(mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setPadding(padding, 0, padding, padding);
            mLayoutTimes.addView(layout, i, layoutParams);

            for (int j = 0; j < 3; j++) {
                int index = i * 3 + j;
                if (index >= size) {
                    break;
                }
                final TimeBucket data = timeBuckets.get(index);
                TextView tv = new TextView(mActivity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (j != 0) {
                    lp.leftMargin = margin;
                }
                layout.addView(tv, j, lp);
                tv.setPadding(padding, padding, padding, padding);
                tv.setBackgroundResource(data.getStatus() == 1 ? R.color.time_selected_color : R.color.app_color);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(AppUtil.getColorStateList(mActivity, R.color.white));
                tv.setText(data.getTimes());

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: picking a slot clears the others.
                        for (TimeBucket bucket : timeBuckets) {
                            bucket.setStatus(bucket == data ? 1 : 0);
                        }
                        initTimesLayout();
                    }
                });
            }
        }
    }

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
        switch (view.getId()) {
            case R.id.btn_meeting_booking_confirm:
                TimeBucket selected = getSelectedTime();
                if (selected == null) {
                    toasty("请选择会谈时间");
                    return;
                }
                toasty(String.format("已预约 %s 的会谈", selected.getTimes()));
                finish();
                break;
        }
    }
}
