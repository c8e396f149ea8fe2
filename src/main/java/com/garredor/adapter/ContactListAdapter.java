package com.garredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.bean.entity.Glossary;

import java.util.ArrayList;

/**
 * Rows of the country list, sorted by sort key; the first row of each index section shows the
 * section letter above the name.
 */
public class ContactListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<Glossary> datas;
    /**
     * Built on the same rows in the same order, so its positions match this adapter's.
     */
    private AlphabetIndexer mIndexer;

    /**
     * Keeps the caller's list itself, so later changes to it show after notifyDataSetChanged.
     */
    public ContactListAdapter(Context context, ArrayList<Glossary> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    /**
     * Does not refresh the list; headers change on the next getView.
     */
    public void setIndexer(AlphabetIndexer indexer) {
        mIndexer = indexer;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so getItem is never asked for a row.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Glossary getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_country_select_item, parent, false);
        }
        LinearLayout sortKeyLayout = ViewFindUtils.hold(convertView, R.id.sort_key_layout);
        TextView tvSortKey = ViewFindUtils.hold(convertView, R.id.sort_key);
        TextView tvName = ViewFindUtils.hold(convertView, R.id.tv_country_name);

        Glossary glossary = getItem(position);
        tvName.setText(glossary.getName());

        // The letter header shows only where a section starts.
        if (mIndexer != null) {
            int section = mIndexer.getSectionForPosition(position);
            // For example, if section "B" starts at row 5, row 5 shows "B" above the name and row
            // 6 shows no header.
            if (position == mIndexer.getPositionForSection(section)) {
                tvSortKey.setText(String.valueOf(mIndexer.getSections()[section]));
                sortKeyLayout.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because a recycled row may have been a section start.
                sortKeyLayout.setVisibility(View.GONE);
            }
        } else {
            sortKeyLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
