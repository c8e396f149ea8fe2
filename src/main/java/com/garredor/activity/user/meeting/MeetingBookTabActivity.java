/*
 * Hosts the meeting-booking area as a four-tab bottom menu: three MeetingBookTabFragment instances
 * of types 1 to 3, then a TimesFragment. Each page is shown in fragment_container when its tab is
 * picked. Titles, selected icons, unselected icons and fragments are parallel collections read by
 * the same index, so they must keep the same length and order. The navigation bar's right image
 * opens MessageActivity for logged-in users, and a caller can preselect a tab with the int extra
 * "selectedTab".
 */
package com.garredor.activity.user.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cc.bean.TabEntity;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 会谈预约
 * </pre>
 */
public class MeetingBookTabActivity extends BaseAppActivity {

    @BindView(R.id.layout_tab_menu)
    CommonTabLayout mTabMenuLayout;

    @BindView(R.id.navi_right_img_btn)
    ImageView ivNaviRightBtn;

    /**
     * Entry i pairs with mIconSelectIds[i], mIconUnselectIds[i] and mFragments.get(i), so
     * reordering one array alone mismatches a label, its icon and its page.
     */
    private final String mTitles[] = {
            "会谈预约", "我的收藏",
            "预约管理", "时间表"
    };

    private final int[] mIconUnselectIds = {
            R.mipmap.m_book_talk,
            R.mipmap.m_collect,
            R.mipmap.m_guanli,
            R.mipmap.m_time
    };

    private final int[] mIconSelectIds = {
            R.mipmap.m_book_talk_s,
            R.mipmap.m_collect_s,
            R.mipmap.m_guanli_s,
            R.mipmap.m_time_s
    };

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_talk_book;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "会谈预约");
        ivNaviRightBtn.setVisibility(View.VISIBLE);
        ivNaviRightBtn.setImageResource(R.mipmap.icon_remind);
    }

    @Override
    public void onNaviRightClick(View view) {
        super.onNaviRightClick(view);
        // If checkLogin returns false, the method returns here and the message screen is not
        // opened.
        if (!checkLogin()) return;
        forward(MessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Types 1, 2 and 3 select the three sub-tab sets built in MeetingBookTabFragment.initView,
        // in the same order as the first three titles.
        mFragments.add(MeetingBookTabFragment.getInstance(1));
        mFragments.add(MeetingBookTabFragment.getInstance(2));
        mFragments.add(MeetingBookTabFragment.getInstance(3));
        mFragments.add(new TimesFragment());

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // This call runs only after both lists are filled, because the tab layout receives the
        // titles and the fragments together.
        mTabMenuLayout.setTabData(mTabEntities, this, R.id.fragment_container, mFragments);
        if (getIntent() != null) {
            // A missing extra defaults to 0, the first tab. For example, selectedTab=3 opens the
            // TimesFragment page.
            mTabMenuLayout.setCurrentTab(getIntent().getIntExtra("selectedTab", 0));
        }
    }
}
