/*
 * Holds the items of a RecyclerView list in one untyped list. Each change method edits that list
 * and then calls notifyDataSetChanged, which redraws every row, and getItemCount reads the list's
 * size.
 */
package com.cc.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; fillDatas/addDatas/addData/clearDatas change the
 * list and refresh the view.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    private LayoutInflater mInflater;
    /**
     * Raw type, so any item can be stored; getItem casts to whatever the caller expects, so a
     * wrong type fails at the caller with a ClassCastException.
     */
    private List mDatas = new ArrayList();

    public BaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return (T) mDatas.get(position);
    }

    /**
     * The live list of items.
     */
    public List getDatas() {
        // Edits made through the returned list show on screen only after the adapter is notified.
        return mDatas;
    }

    /**
     * Replaces the items.
     */
    @SuppressWarnings("unchecked")
    public void fillDatas(List<?> list) {
        mDatas.clear();
        // A null list leaves the adapter empty, e.g. fillDatas(null) clears all rows.
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items.
     */
    @SuppressWarnings("unchecked")
    public void addDatas(List<?> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addData(Object item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
