package com.cc.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * ViewHolder that binds its ButterKnife views from the item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // Binding happens in the super constructor, so a subclass's bound fields are set before
        // its own constructor body runs.
        ButterKnife.bind(this, itemView);
    }
}
