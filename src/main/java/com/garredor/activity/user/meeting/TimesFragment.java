/*
 * Renders a schedule screen with two parts: a row of three date tabs with an underline under the
 * selected one, and below it a grid of time slots, three per row, which switch color when tapped.
 * The selected tab is stored in currentTabIndex, and each slot's selection is stored in its
 * TimeBucket status. Every click updates that state and rebuilds the affected layout from scratch
 * instead of changing single views. The slot list is filled only while it is empty, so statuses
 * set by taps remain when initView runs again on the same instance.
 */
package com.garredor.activity.user.meeting;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseFragment;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.bean.entity.TimeBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 时间表
 * </pre>
 */
public class TimesFragment extends BaseFragment {

    @BindView(R.id.layout_meeting_times_tab)
    LinearLayout mTabLayout;

    @BindView(R.id.layout_book_times)
    LinearLayout mLayoutTimes;

    /**
     * Holds the tab index, 0 to 2, whose indicator is visible. It starts at 0, so the first tab is
     * selected at first.
     */
    private int currentTabIndex;

    /**
     * Each TimeBucket carries a label and a status. Status 1 is drawn in the selected color, and
     * any other value in the app color.
     */
    private List<TimeBucket> timeBuckets = new ArrayList<>();

    @Override
    protected int getInflaterId() {
        return R.layout.fragment_meeting_times;
    }

    @Override
    protected void initView() {
        // This guard stops a repeated initView from appending nine more slots and keeps the
        // statuses set by earlier taps.
        if (timeBuckets.isEmpty()) {
            timeBuckets.add(new TimeBucket("9:00-9:30"));
            timeBuckets.add(new TimeBucket("9:30-10:00"));
            timeBuckets.add(new TimeBucket("10:00-10:30"));
            timeBuckets.add(new TimeBucket("10:30-11:00"));
            timeBuckets.add(new TimeBucket("11:30-12:00"));
            timeBuckets.add(new TimeBucket("12:30-13:00"));
            timeBuckets.add(new TimeBucket("13:30-14:00"));
            timeBuckets.add(new TimeBucket("14:30-15:00"));
            timeBuckets.add(new TimeBucket("15:30-16:00"));
        }

        initTabLayout();
        initTimesLayout();
    }

    private void initTabLayout() {
        // The row is cleared first because every tab click calls this method again to redraw the
        // indicators.
        mTabLayout.removeAllViews();
        // Each of the three tabs gets a third of the screen width. For example, a 1080 px screen
        // gives 360 px per tab.
        int width = DeviceInfo.getScreenWidth(mActivity) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < 3; i++) {
            // The loop index is copied to a final local so the anonymous click listener can
            // capture it.
            final int finalI = i;
            View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_meeting_times_tab_item, null);
            TextView tvDate = ViewFindUtils.hold(view, R.id.tv_date);
            TextView tvWeek = ViewFindUtils.hold(view, R.id.tv_week);
            tvDate.setText("2018.06.2" + i);
            View lineIndicator = ViewFindUtils.hold(view, R.id.line_indicator);
            lineIndicator.setVisibility(currentTabIndex == i ? View.VISIBLE : View.INVISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already selected does nothing, which avoids a
                    // needless rebuild.
                    if (currentTabIndex != finalI) {
                        currentTabIndex = finalI;
                        initTabLayout();
                    }
                }
            });
            mTabLayout.addView(view, params);
        }
    }

    private void initTimesLayout() {
        // The grid is cleared first because each slot click calls this method again to rebuild all
        // rows.
        mLayoutTimes.removeAllViews();
        int size = timeBuckets.size();
        final int padding = getResources().getDimensionPixelSize(R.dimen.activity_content_padding);
        int margin = getResources().getDimensionPixelSize(R.dimen.common_8);
        // The cell width divides the screen width, minus the left and right padding and the two
        // gaps between three cells, by three. For example, with a 1080 px screen, 32 px padding
        // and a 16 px margin: (1080 − 64 − 32) / 3 = 328 px.
        int width = (DeviceInfo.getScreenWidth(mActivity) - padding * 2 - margin * 2) / 3;
        // This is ceiling division for the row count. Nine slots give 3 full rows, and ten would
        // give 4 rows with one cell in the last.
        int len = (size / 3) + (size % 3 == 0 ? 0 : 1);
        for (int i = 0; i < len; i++) {
            LinearLayout layout = new LinearLayout(mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows are padded on the left, right and bottom only, so the bottom padding provides
            // the vertical space between rows.
            layout.setPadding(padding, 0, padding, padding);
            mLayoutTimes.addView(layout, i, layoutParams);

            for (int j = 0; j < 3; j++) {
                int index = i * 3 + j;
                // When the slots run out, the last row stops filling and stays short.
                if (index >= size) {
                    break;
                }
                final TimeBucket data = timeBuckets.get(index);
                TextView tv = new TextView(mActivity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only the second and third cells get a left margin, which matches the two gaps
                // subtracted when the width was computed.
                if (j != 0) {
                    lp.leftMargin = margin;
                }
                layout.addView(tv, j, lp);
                tv.setPadding(padding, padding, padding, padding);
                // The app color is the default background, and it is replaced below when the
                // slot's status is 1.
                tv.setBackgroundResource(R.color.app_color);
                if (data.getStatus() == 1) {
                    tv.setBackgroundResource(R.color.time_selected_color);
                }
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(AppUtil.getColorStateList(mActivity, R.color.white));
                tv.setText(data.getTimes());

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 becomes 1 and any other value becomes 0. The whole grid is then
                        // redrawn, so this cell's color follows the new status.
                        data.setStatus(data.getStatus() == 0 ? 1 : 0);
                        initTimesLayout();
                    }
                });
            }
        }
    }
}
