package com.cc.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagerAdapter whose pages are the views that instantiateItem adds to the container.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BasePagerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem must return the page view itself, or no page ever matches its object.
        return view == object;
    }

    /**
     * Every page is built again after notifyDataSetChanged, so changed data shows on the pages
     * already created.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Counterpart of instantiateItem adding the view to the container.
        container.removeView((View) object);
    }
}
