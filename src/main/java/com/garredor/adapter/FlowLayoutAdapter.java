/*
 * Turns a list of FlowTag items into clickable tag views inside a FlowLayout and keeps the views
 * in step with each tag's own selected flag. addFlowTags stores the list and the selection cap,
 * then rebuilds every child; each view carries its FlowTag under R.id.view_tag so a click can find
 * it again. onSelected applies the selection rules to the FlowTag objects first, then repaints
 * every child from getSelectedFlowTags and reports the new selection to the listener.
 */
package com.garredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.garredor.R;
import com.garredor.bean.entity.FlowTag;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutAdapter implements View.OnClickListener {


    private LayoutInflater mInflater;
    private FlowLayout flowLayout;
    private List<FlowTag> datas;
    private OnFlowTagListener mOnFlowTagListener;
    private boolean isCancelSelectSelf = true;//是否可以取消选中自身
    private int maxSelectedCount;

    public FlowLayoutAdapter(Context context, FlowLayout flowLayout) {
        super();
        mInflater = LayoutInflater.from(context);
        this.flowLayout = flowLayout;
    }

    public void setCancelSelectSelf(boolean cancelSelectSelf) {
        isCancelSelectSelf = cancelSelectSelf;
    }

    /**
     * Rebuilds from the stored list and cap; before any addFlowTags call the list is null, so this
     * only empties the layout.
     */
    public void resetLayout() {
        addFlowTags(datas, maxSelectedCount);
    }


    /**
     * Single-selection form: with a cap of one, a click moves the selection from the old tag to
     * the new one.
     */
    public void addFlowTags(List<FlowTag> datas) {
        addFlowTags(datas, 1);
    }

    /**
     * Stores the tags and rebuilds one tag view per item in the FlowLayout.
     **/
    public void addFlowTags(List<FlowTag> datas, int maxSelectedCount) {
        this.datas = datas;
        this.maxSelectedCount = maxSelectedCount;
        // Old views are removed first so repeated calls don't stack duplicates; a null list leaves
        // the layout empty.
        flowLayout.removeAllViews();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            FlowTag flowTag = getItem(i);
            //设置每个LableView
            TextView tagView = (TextView) mInflater.inflate(R.layout.adapter_tag_flow_layout_item, flowLayout, false);
            tagView.setText(flowTag.getName());
            tagView.setSelected(flowTag.isSelected());
            tagView.setTag(R.id.view_tag, flowTag);
            tagView.setOnClickListener(this);
            flowLayout.addView(tagView);
        }
    }

    public List<FlowTag> getSelectedFlowTags() {
        List<FlowTag> selectedFlowTags = new ArrayList<>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            FlowTag flowTag = getItem(i);
            if (flowTag.isSelected())
                selectedFlowTags.add(flowTag);
        }
        return selectedFlowTags;
    }

    public FlowTag getItem(int i) {
        // Returns null past the end or when no list has been set.
        return datas != null && i < datas.size() ? datas.get(i) : null;
    }


    public int getCount() {
        return datas == null ? 0 : datas.size();
    }


    @Override
    public void onClick(View v) {
        FlowTag flowTag = (FlowTag) v.getTag(R.id.view_tag);
        onSelected(flowTag);
    }

    public void onSelected(FlowTag flowTag) {
        List<FlowTag> lastSelectedList = getSelectedFlowTags();
        // Sameness is decided by equals, so an equal but distinct FlowTag counts as already
        // selected, and the loop clears the matching object held in the list.
        if (lastSelectedList.contains(flowTag)) {//已经选过，根据是否可以取消选中自身，取消选中
            if (isCancelSelectSelf) {
                for (FlowTag tag : lastSelectedList) {
                    if (tag.equals(flowTag)) {
                        tag.setSelected(false);
                        break;
                    }
                }
            }
        } else {//没有选过，且大于或等于最大数量，则只选中当前的
            // Example with a cap of 1: A is selected and B is clicked, size 1 reaches the cap, A
            // is cleared and B selected. With a cap of 3 and three selected, a fourth click
            // returns here with no repaint and no listener call.
            boolean isLimitOut = lastSelectedList.size() >= maxSelectedCount;
            if (isLimitOut) {//是否超出限制，马上替换
                if (maxSelectedCount == 1) {
                    FlowTag lastSelectedFlowTag = lastSelectedList.get(0);
                    lastSelectedFlowTag.setSelected(false);
                    isLimitOut = false;
                }
                if (isLimitOut) return;
            }
            flowTag.setSelected(true);
        }
        // Repaints every child from the model so both the cleared and the newly selected tag
        // update; this also runs when a selected tag is clicked with self-cancel off, so the
        // listener still fires.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView tagView = (TextView) flowLayout.getChildAt(i);
            FlowTag tag = (FlowTag) tagView.getTag(R.id.view_tag);
            tagView.setSelected(getSelectedFlowTags().contains(tag));
        }
        if (getOnFlowTagListener() != null)
            getOnFlowTagListener().onFlowTagClick(getSelectedFlowTags());
    }

    public OnFlowTagListener getOnFlowTagListener() {
        return mOnFlowTagListener;
    }

    public void setOnFlowTagListener(OnFlowTagListener mOnFlowTagListener) {
        this.mOnFlowTagListener = mOnFlowTagListener;
    }

    public interface OnFlowTagListener {
        void onFlowTagClick(List<FlowTag> tags);
    }
}
