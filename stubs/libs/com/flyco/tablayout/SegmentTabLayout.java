// Stand-in for the com.flyco.tablayout library, which no registry serves: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A segmented control: a framed row of text tabs, the current one filled. Given fragments and a
 * container, it also shows the fragment of the current tab.
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * The colours and sizes are fixed here; the library reads them from its tl_ layout attributes.
     */
    private static final int COLOR_ACCENT = 0xFF1E88E5;

    private int mCurrentTab;
    /** Tab width in dp; 0 or less sizes each tab by its text. */
    private float mTabWidth = -1;
    private OnTabSelectListener mListener;
    private FragmentChangeManager mFragmentChangeManager;

    private final OnClickListener mTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = indexOfChild(v);
            if (position != mCurrentTab) {
                setCurrentTab(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        }
    };

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), COLOR_ACCENT);
        frame.setCornerRadius(dp(4));
        setBackground(frame);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int padding = dp(10);
            tab.setPadding(padding, dp(5), padding, dp(5));
            tab.setOnClickListener(mTabClickListener);
            addView(tab, tabLayoutParams());
        }
        mCurrentTab = 0;
        updateTabSelection();
    }

    /**
     * Tabs that switch the given fragments, all placed in the container with id containerViewId.
     */
    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        setTabData(titles);
    }

    /**
     * @return the tab width in dp, or -1 while the tabs are sized by their text
     */
    public float getTabWidth() {
        return mTabWidth;
    }

    /**
     * @param tabWidth the width of every tab, in dp
     */
    public void setTabWidth(float tabWidth) {
        mTabWidth = tabWidth;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabSelection();
        if (mFragmentChangeManager != null) {
            mFragmentChangeManager.setFragments(position);
        }
    }

    private LayoutParams tabLayoutParams() {
        if (mTabWidth > 0) {
            return new LayoutParams(dp(mTabWidth), LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f);
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : COLOR_ACCENT);
            tab.setBackgroundColor(selected ? COLOR_ACCENT : Color.TRANSPARENT);
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
