package com.cc.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. onCreateView inflates getInflaterId(), binds the ButterKnife views and
 * calls initView(). While the view exists, the fragment tells when it becomes visible to the user
 * (resumed, not hidden and, inside a ViewPager, the current page) and when it stops being so:
 * onLazyLoadOnce() the first time, then onVisibleToUser() / onInvisibleToUser() on each change.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;

    private Unbinder mUnbinder;
    private boolean mViewCreated;
    private boolean mResumedState;
    private boolean mVisibleToUser;
    private boolean mLazyLoaded;

    protected abstract int getInflaterId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getInflaterId(), container, false);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) getActivity();
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        // Set last, so any visibility check before the view is ready reports not visible.
        mViewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumedState = true;
        // Each of the four signals re-evaluates visibility; only a change of the combined state
        // fires a callback.
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumedState = false;
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can arrive before onCreateView; mViewCreated then keeps the fragment invisible
        // until onResume.
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        // Reset without calling onInvisibleToUser, so the next view starts from not visible.
        mVisibleToUser = false;
        // A new view gets its first load again.
        mLazyLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private void updateVisibility() {
        // All four conditions must hold at once.
        boolean visible = mViewCreated && mResumedState && getUserVisibleHint() && !isHidden();
        // A repeated signal with no change does nothing, so visible and invisible callbacks always
        // alternate.
        if (visible == mVisibleToUser) {
            return;
        }
        mVisibleToUser = visible;
        if (visible) {
            if (!mLazyLoaded) {
                // Set before the call, so a visibility change during onLazyLoadOnce doesn't load a
                // second time.
                mLazyLoaded = true;
                onLazyLoadOnce();
            }
            // Also runs right after the first load.
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }

    /**
     * The first time the view is visible to the user.
     */
    protected void onLazyLoadOnce() {
    }

    protected void onVisibleToUser() {
    }

    protected void onInvisibleToUser() {
    }
}
