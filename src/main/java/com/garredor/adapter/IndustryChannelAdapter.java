/*
 * Lays out a channel editor as sections of a SectionedRecyclerViewAdapter: each KeyListBean is one
 * section, its type picks the header, and its items are IndustryChannel entries drawn as
 * my-channel or recommended tiles according to their isMine flag. The my-channel header holds
 * close, edit and reset buttons; edit toggles editMode, which shows the remove icons. Tapping a
 * remove icon or a recommended tile goes through refreshDatas, which moves the channel between the
 * two sections, redraws everything and passes the changed list to the OnIndustryChannelListener.
 * Close, reset and taps on my tiles are only forwarded to that listener.
 */
package com.garredor.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseViewHolder;
import com.cc.utils.AppUtil;
import com.garredor.R;
import com.garredor.bean.KeyListBean;
import com.garredor.bean.entity.IndustryChannel;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnIndustryChannelListener;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndustryChannelAdapter extends SectionedRecyclerViewAdapter<BaseViewHolder, BaseViewHolder, BaseViewHolder>implements View.OnClickListener{
    private Context context;

    /**
     * Starts empty so the section count is zero before setDatas; refreshDatas later changes this
     * same list in place.
     */
    private List<KeyListBean> datas= new ArrayList<>();
    private LayoutInflater mInflater ;

    private OnIndustryChannelListener mChannelListener;


    public OnIndustryChannelListener getTradeChannelListener() {
        return mChannelListener;
    }

    public void setTradeChannelListener(OnIndustryChannelListener mChannelListener) {
        // May be null; every use checks for null first.
        this.mChannelListener = mChannelListener;
    }
    public IndustryChannelAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Returns the live list, not a copy; refreshDatas edits it and hands it to the listener.
     */
    public List<KeyListBean> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference rather than its contents, then redraws all sections.
     */
    public void setDatas(List<KeyListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    protected LayoutInflater getLayoutInflater() {
        // Created on first use from the constructor's context, then reused.
        return mInflater == null ? mInflater = LayoutInflater.from(context) : mInflater;
    }

    private KeyListBean getSection(int section) {
        return datas.get(section);
    }

    private Object getItemForSection(int section, int keyPath) {
        // A section with a null item list yields null here; getItemCountForSection reports 0 for
        // it, so no item is ever bound from such a section.
        return getSection(section).getItems()==null?null:getSection(section).getItems().get(keyPath);
    }

    @Override
    protected int getSectionCount() {
        return getDatas().size();
    }

    /**
     * Sections with a null item list count as empty, which also keeps getSectionItemViewType from
     * being asked about them.
     */
    @Override
    protected int getItemCountForSection(int section) {
        //记得判空
        return getDatas().get(section).getItems()==null?0:getDatas().get(section).getItems().size();
    }

    /**
     * The section's type doubles as its header view type, which isSectionHeaderViewType and
     * onCreateSectionHeaderViewHolder then recognise.
     */
    @Override
    protected int getSectionHeaderViewType(int section) {
        //根据section标记方法来区分
        return datas.get(section).getType();
    }

    /**
     * 是否是标题类型
     */
    @Override
    protected boolean isSectionHeaderViewType(int viewType) {
        // The two channel header types that getSectionHeaderViewType returns are headers.
        if(AppConstants.CHANNEL_HEADER_VIEW_TYPE_MY==viewType||AppConstants.CHANNEL_HEADER_VIEW_TYPE_RECOMMEND==viewType)
        {
            return true;
        }else
        {
            // Other values go to the library's own check; the item types 100 and 101 must differ
            // from the two header constants, or items would be taken for headers.
            return super.isSectionHeaderViewType(viewType);
        }
    }

    /**
     * Casts each item to IndustryChannel; a my-channel tile gets VIEW_TYPE_MY and any other tile
     * VIEW_TYPE_RECOMMEND, whichever section it sits in.
     */
    @Override
    protected int getSectionItemViewType(int section, int position) {
        //根据是否我的频道设置不一样的类型
        return ((IndustryChannel)datas.get(section).getItems().get(position)).isMine() ? VIEW_TYPE_MY : VIEW_TYPE_RECOMMEND;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer.
        return false;
    }

    @Override
    protected void onBindSectionFooterViewHolder(BaseViewHolder holder, int section) {
    }

    @Override
    protected BaseViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected BaseViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        //创建头部，根据头部类型来创建
        if(AppConstants.CHANNEL_HEADER_VIEW_TYPE_MY==viewType)
        {
            // Only the my-channel header type gets the button holder; every other header type is
            // shown with a plain BaseViewHolder from the recommend-section layout.
            return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.adapter_industry_channel_my_section,null));
        }else
        {
            return new BaseViewHolder(getLayoutInflater().inflate(R.layout.adapter_industry_channel_recommend_section,null));
        }
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        //创建条目Item，根据类型来创建
        if(viewType==VIEW_TYPE_MY)
        {
            return new MyChannelViewHolder(getLayoutInflater().inflate(R.layout.adapter_industry_channel_my, parent, false));
        }else
        {
            return new RecommendChannelViewHolder(getLayoutInflater().inflate(R.layout.adapter_industry_channel_recommend, parent, false));
        }
    }

    @Override
    protected void onBindSectionHeaderViewHolder(BaseViewHolder holder, int section) {
        //将类型转为我想要的类型，根据类型来实现
        if(getSectionHeaderViewType(section)==AppConstants.CHANNEL_HEADER_VIEW_TYPE_MY)
        {
            // The edit label reads 完成 while editMode is on and 编辑 otherwise, so the full refresh
            // after a toggle updates it.
            HeaderViewHolder holder1= (HeaderViewHolder) holder;
            holder1.btnEdit.setText(editMode?"完成":"编辑");
            holder1.btnGoBack.setOnClickListener(this);
            holder1.btnEdit.setOnClickListener(this);
            holder1.btnReset.setOnClickListener(this);
        }
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int section, int position) {
        // Read once here and captured by the tile click listener below.
        final IndustryChannel channel= (IndustryChannel) getItemForSection(section,position);
        if(getSectionItemViewType(section,position)==VIEW_TYPE_MY)
        {
            MyChannelViewHolder holder1= (MyChannelViewHolder) holder;
            // Left margin only at positions 0, 4, 8 and so on: position 4 gives 4%4 = 0 and gets
            // the margin, position 5 gets 0. It is written on every bind so a recycled view drops
            // an old margin.
            int margin=context.getResources().getDimensionPixelSize(R.dimen.common_8);
            ((RelativeLayout.LayoutParams)holder1.tvName.getLayoutParams()).leftMargin=position%4==0?margin:0;
            holder1.tvName.setText(channel.getCatname());
            // Names longer than four characters drop from 14sp to 12sp.
            holder1.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,channel.getCatname().length()>4?12:14);
            holder1.tvName.setTextColor(AppUtil.getColorStateList(context,R.color.darkgray));

            // The remove icon shows only in editMode for removable channels; INVISIBLE keeps its
            // space so tiles don't shift when edit mode toggles.
            holder1.btnRemove.setVisibility(editMode&&channel.isCanRemove()?View.VISIBLE:View.INVISIBLE);
            holder1.btnRemove.setOnClickListener(mItemClickListener);
            // The channel tag is how mItemClickListener knows which channel to move.
            holder1.btnRemove.setTag(channel);
            // A new listener per bind, since it captures this tile's channel; a tap reports the
            // channel without moving it.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  if (getTradeChannelListener()!=null){
                      getTradeChannelListener().onChannelSelected(channel);
                  }
                }
            });
        }else if(getSectionItemViewType(section,position)==VIEW_TYPE_RECOMMEND)
        {
            RecommendChannelViewHolder holder1= (RecommendChannelViewHolder) holder;
            int margin=context.getResources().getDimensionPixelSize(R.dimen.common_5);
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) holder1.tvName.getLayoutParams();
            // Right margin at positions 3, 7, 11 and so on: position 3 gives (3+1)%4 = 0. The
            // height adds the same margin to the channel height.
            params.rightMargin=(position+1)%4==0?margin:0;
            params.height=context.getResources().getDimensionPixelSize(R.dimen.channel_height)+margin;
            holder1.tvName.setText(String.format("+%s",channel.getCatname()));
            holder1.tvName.setOnClickListener(mItemClickListener);
            holder1.tvName.setTag(channel);
            // Size steps down with name length: up to 4 characters 14sp, 5 to 6 give 12, 7 to 8
            // give 11, longer names 10; a 7-character name passes the >4 and >6 checks and gets
            // 11.
            int textSize=14;
            if(channel.getCatname().length()>4)
            {
                textSize=12;
                if(channel.getCatname().length()>6)
                {
                    textSize=11;
                    if(channel.getCatname().length()>8)
                    {
                        textSize=10;
                    }
                }
            }
            holder1.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        }
    }

    /**
     * Shared by remove icons and recommended tiles; either tap moves the channel to the other
     * section.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            IndustryChannel channel= (IndustryChannel) view.getTag();
            refreshDatas(channel);
        }
    };

    /**
     * 我关注的和未关注的刷新显示
     * @param channel
     */
    private void refreshDatas(IndustryChannel channel) {
        // Any section of the my-channel type sets the first reference and any other type the
        // second, so with several other sections the last one is used. Both must exist for the
        // moves below.
        KeyListBean myKeyListBean=null;
        KeyListBean recommendKeyListBean=null;
        for(KeyListBean keyListBean:getDatas())
        {
            if(keyListBean.getType()==AppConstants.CHANNEL_HEADER_VIEW_TYPE_MY)
            {
                myKeyListBean=keyListBean;
            }else
            {
                recommendKeyListBean=keyListBean;
            }
        }
        // Found among my channels, it becomes a recommendation at the end of the other list;
        // otherwise it must be in the recommend list and is appended to my channels. indexOf
        // matches by equals.
        int position = myKeyListBean.getItems().indexOf(channel);
        // Set in both directions, so a channel moved once can later be removed in edit mode even
        // if it started as not removable.
        channel.setCanRemove(true);
        if (position != -1) {
            channel.setMine(false);
            myKeyListBean.getItems().remove(position);
            recommendKeyListBean.getItems().add(channel);
        } else {
            channel.setMine(true);
            position = recommendKeyListBean.getItems().indexOf(channel);
            recommendKeyListBean.getItems().remove(position);
            myKeyListBean.getItems().add(channel);
        }
        // A full refresh is needed because both sections change size and the moved tile's view
        // type flips with isMine.
        notifyDataSetChanged();
        if (getTradeChannelListener()!=null){
            getTradeChannelListener().onChannelRefresh(getDatas());
        }
    }

    @Override
    public void onClick(View v) {
        // The edit toggle works with no listener set; it redraws every row so the header label and
        // all remove icons follow editMode.
        if(v.getId()==R.id.tv_my_channel_edit)
        {
            editMode=!editMode;
            notifyDataSetChanged();
        }
        if (getTradeChannelListener()!=null){
            if(v.getId()==R.id.iv_close_btn)
            {
                getTradeChannelListener().onCloseBtnClick();
            }else if(v.getId()==R.id.tv_my_channel_reset)
            {
                getTradeChannelListener().onChannelResetBtnClick();
            }
        }
    }

    /**
     * Item view types, chosen per channel by isMine in getSectionItemViewType.
     */
    private static final int VIEW_TYPE_MY = 100;
    private static final int VIEW_TYPE_RECOMMEND = 101;

    /**
     * Holder for a my-channel tile; IndustryChannelAdapter$MyChannelViewHolder_ViewBinding fills
     * its name and remove fields.
     */
    class MyChannelViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_channel_name)
        TextView tvName;

        @BindView(R.id.btn_channel_remove)
        ImageView btnRemove;

       /**
        * Holds the root view given to the constructor; the adapter sets the tile's click listener
        * on it.
        */
       View itemView;

        public MyChannelViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
        }
    }

    class RecommendChannelViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_channel_name)
        TextView tvName;

        public RecommendChannelViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the my-channel section header;
     * IndustryChannelAdapter$HeaderViewHolder_ViewBinding fills its three buttons.
     */
    class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_close_btn)
        ImageView btnGoBack;

        @BindView(R.id.tv_my_channel_edit)
        TextView btnEdit;

        @BindView(R.id.tv_my_channel_reset)
        TextView btnReset;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Starts false; flipped only by the edit button in onClick and read when binding the header
     * label and the remove icons.
     */
    private boolean editMode;

}
