/*
 * Lists CAS records in pages of 20 and lets the user narrow them by typing a keyword or by tapping
 * one of the digit buttons 1 to 9. The fields flag, page and number, together with the search box
 * text, decide which of three endpoints loadDatas calls and at what offset. Every request reports
 * to one shared callback, which replaces the rows when page is 0 and appends them otherwise.
 * Pull-to-refresh, load-more, the search button, the digit buttons and back only set flag and page
 * and then call loadDatas. Tapping a row opens CASDetailActivity with that record.
 */
package com.garredor.activity.b2b;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Dimension;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.adapter.CASAdapter;
import com.garredor.bean.entity.CAS;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class CASActivity extends BaseAppActivity
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, TextWatcher {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.et_search_keyword)
    EditText etSearch;
    @BindView(R.id.layout_cas_index_numbers)
    LinearLayout mLayoutIndexNumbers;
    /**
     * Digit chosen from the index bar, kept as a string; it is sent to the by-number endpoint and
     * compared in initNumbers to pick the highlighted button.
     */
    private String number;

    /**
     * Zero-based page index; requests use page * 20 as the offset, so page 2 asks for rows 40 to
     * 59.
     */
    private int page;
    /**
     * Holds one of the three FLAG_ constants below; loadDatas sends nothing for any other value.
     */
    private int flag;
    private final int FLAG_LIST = 10;
    private final int FLAG_SEARCH_BY_NUMBER = 11;
    private final int FLAG_SEARCH = 12;
    private CASAdapter mAdapter;
    /**
     * True after doSearch until goBack leaves search; while it is true, back clears the keyword
     * search instead of closing the screen.
     */
    private boolean searchMode;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "CAS号");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each keystroke updates the cancel button through onTextChanged.
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.setHint("请输入CAS号或名称");
        updateSearchBar();
        initNumbers();
        AppUtil.initRefreshRecyclerView(mActivity, mRefreshLayout, mRecyclerView, true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);
        mAdapter = new CASAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Starts in the unfiltered list mode; onRefresh then loads page 0 after its short delay.
        flag = FLAG_LIST;
        onRefresh();
    }

    private void updateSearchBar() {
        // The cancel button shows only while the box holds text, e.g. hidden for "" and shown for
        // "5".
        int show = TextUtils.isEmpty(this.etSearch.getText().toString()) ? View.GONE : View.VISIBLE;
        ViewFindUtils.find(this, R.id.tv_search_cancel_btn).setVisibility(show);
    }

    @Override
    public void goBack() {
        // Back in search mode returns to the unfiltered list from page 0 and shows the digit bar
        // again; number is left as it was, so the last tapped digit stays highlighted.
        if (searchMode) {
            searchMode = false;
            etSearch.setText("");
            updateSearchBar();
            flag = FLAG_LIST;
            page = 0;
            mLayoutIndexNumbers.setVisibility(View.VISIBLE);
            loadDatas();
        } else {
            super.goBack();
        }
    }

    @OnClick({R.id.iv_search_btn, R.id.tv_search_cancel_btn})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_btn:
                doSearch();
                break;
            case R.id.tv_search_cancel_btn:
                // Cancel behaves exactly like back, so it also leaves search mode.
                goBack();
                break;
        }
    }

    @Override
    protected void doSearch() {
        super.doSearch();
        searchMode = true;
        page = 0;
        flag = FLAG_SEARCH;
        // The digit bar is hidden while a keyword search is shown; goBack makes it visible again.
        mLayoutIndexNumbers.setVisibility(View.GONE);
        // The dialog is closed by the shared callback on both success and failure.
        showDialog();
        loadDatas();
    }

    // Builds the 1-9 index buttons; the selected number is highlighted
    private void initNumbers() {
        mLayoutIndexNumbers.removeAllViews();
        mLayoutIndexNumbers.setGravity(Gravity.CENTER);
        // p1 pads unselected buttons and p2 the highlighted one, which also gets a different
        // background drawable and white text.
        int p1 = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int p2 = getResources().getDimensionPixelSize(R.dimen.common_5);
        for (int i = 1; i < 10; ++i) {
            TextView tv = new TextView(this);
            tv.setTextSize(Dimension.SP, 15);
            tv.setText(String.valueOf(i));
            tv.setGravity(Gravity.CENTER);
            tv.getPaint().setFakeBoldText(true);
            // number is only ever set from a loop index, so parseInt succeeds here; an empty
            // number means no button is highlighted.
            if (!TextUtils.isEmpty(this.number) && Integer.parseInt(this.number) == i) {
                tv.setBackgroundResource(R.drawable.round_corner_shade_app_color_style);
                tv.setTextColor(AppUtil.getColorStateList(this, R.color.white));
                tv.setPadding(0, p2, 0, p2);
            } else {
                tv.setPadding(0, p1, 0, p1);
                tv.setTextColor(AppUtil.getColorStateList(this, R.color.app_color));
                tv.setBackgroundResource(R.drawable.style_list_cell_default_white_press_light_gray_selector);
            }
            // Copy of the loop variable, because the anonymous listener can only capture an
            // effectively final local.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    number = String.valueOf(finalI);
                    // Digit filtering does not set searchMode, so back from here still closes the
                    // screen.
                    flag = FLAG_SEARCH_BY_NUMBER;
                    page = 0;
                    loadDatas();
                    // Rebuilding all nine buttons moves the highlight to the tapped digit.
                    initNumbers();
                }
            });
            mLayoutIndexNumbers.addView(tv);
        }
    }

    @Override
    public void onRefresh() {
        // Runs 200 ms later on the UI thread and keeps the current flag, so a refresh during a
        // search reloads that search from page 0.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                page = 0;
                loadDatas();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request; a failed load-more steps it back so the next
        // attempt retries that page.
        ++page;
        loadDatas();
    }

    private void loadDatas() {
        // Each branch asks for 20 rows at offset page * 20 and subscribes the same callback, so
        // the callback cannot tell which mode a response came from.
        if (flag == FLAG_LIST) {
            ApiManager.getInstance().getCPhIApiService().casList(page * 20, 20)
                    .compose(RxUtil.applySchedulers()).subscribe(apiSubscriberCallBack);
        } else if (flag == FLAG_SEARCH_BY_NUMBER) {
            ApiManager.getInstance().getCPhIApiService().casByNumber(number, page * 20, 20)
                    .compose(RxUtil.applySchedulers()).subscribe(apiSubscriberCallBack);
        } else if (flag == FLAG_SEARCH) {
            // The keyword is read from the box at request time, so later pages use whatever text
            // is in the box then.
            ApiManager.getInstance().getCPhIApiService().casSearch(etSearch.getText().toString(),
                    page * 20, 20)
                    .compose(RxUtil.applySchedulers()).subscribe(apiSubscriberCallBack);
        }
    }

    private void showDatas(List<CAS> datas, boolean clear, boolean canLoadMore) {
        // Page 0 results replace the list; later pages are appended.
        if (clear) {
            mAdapter.clearDatas();
        }
        mAdapter.addDatas(datas);
        // The first argument tells the recycler view the result was empty, the second whether a
        // further load-more is allowed.
        mRecyclerView.loadMoreFinish(datas == null || datas.isEmpty(), canLoadMore);
    }

    /**
     * One callback object reused for every request; it reads page when the response arrives to
     * choose between replacing and appending.
     */
    ApiSubscriberCallBack<BaseResponse<List<CAS>>> apiSubscriberCallBack = new ApiSubscriberCallBack<BaseResponse<List<CAS>>>() {
        @Override
        public void onSuccess(BaseResponse<List<CAS>> response) {
            mRefreshLayout.setRefreshing(false);
            closeDialog();
            if (response.isSuccess()) {
                int size = response.getData() == null ? 0 : response.getData().size();
                // Only a full page allows another load-more: 20 rows keeps it on, while 13 rows or
                // null data (size 0) ends it.
                boolean canLoadMore = size == 20;
                showDatas(response.getData(), page == 0, canLoadMore);
            } else {
                // On a server-side failure the spinner stops and the list is left unchanged; a
                // failed load-more steps page back.
                mActivity.toasty(response.getMessage());
                if (page > 0) {
                    --page;
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }
        }

        @Override
        public void onFailure(Throwable e) {
            closeDialog();
            mRefreshLayout.setRefreshing(false);
            mActivity.toasty("获取数据失败: " + e.getLocalizedMessage());
            // A failure on page 0 only stops the spinner and shows the message; past page 0 the
            // counter steps back and load-more stays enabled, so the same page is requested again.
            if (page > 0) {
                --page;
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    };

    @Override
    public void onItemClick(View itemView, int position) {
        // The cast relies on the adapter holding CAS items at each position.
        CAS cas = (CAS) mAdapter.getItem(position);
        Intent intent = new Intent(this, CASDetailActivity.class);
        // CASDetailActivity reads this back with getSerializableExtra under the same "data" key,
        // so the key and the object's type must match there.
        intent.putExtra("data", cas);
        forward(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The only TextWatcher callback in use; it keeps the cancel button in step with the text.
        updateSearchBar();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
