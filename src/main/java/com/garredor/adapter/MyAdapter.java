/*
 * Sectioned RecyclerView adapter: each KeyListBean becomes a header row with its title, followed
 * by one button cell per KeyValueBean item, and no section has a footer. The adapter is the click
 * listener of every cell. A tap reads the bean from the view's tag and may first require an
 * identity check on the hosting activity. It then either opens WebViewActivity with the bean's
 * args or passes the bean's target class to the OnMyItemClickListener. setDatas replaces the list
 * and redraws everything.
 */
package com.garredor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.cc.base.BaseViewHolder;
import com.cc.bean.KeyValueBean;
import com.garredor.R;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.bean.KeyListBean;
import com.garredor.interfaces.AppConstants;
import com.garredor.interfaces.OnMyItemClickListener;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的：分组标题 + 四列按钮。每组是一个 KeyListBean，按钮是 KeyValueBean(标题, 图标资源, 目标类)。
 * 按钮的 flag 是使用者身份：11 展商/供应商，12 观众/买家，其它值不检查。
 */
public class MyAdapter extends SectionedRecyclerViewAdapter<BaseViewHolder, BaseViewHolder, BaseViewHolder>
        implements View.OnClickListener {

    private BaseActivity mActivity;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so all counts are 0 before setDatas. setDatas needs a non-null list, because
     * getSectionCount calls size on it.
     */
    private List<KeyListBean> datas = new ArrayList<>();
    private OnMyItemClickListener myItemClickListener;

    public MyAdapter(BaseActivity activity) {
        super();
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    public List<KeyListBean> getDatas() {
        return datas;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up after the next
     * notify.
     */
    public void setDatas(List<KeyListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public OnMyItemClickListener getMyItemClickListener() {
        return myItemClickListener;
    }

    public void setMyItemClickListener(OnMyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    protected int getSectionCount() {
        return datas.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section whose items are null counts as empty, so only its header is shown.
        return datas.get(section).getItems() == null ? 0 : datas.get(section).getItems().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected BaseViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.adapter_my_section, parent, false));
    }

    /**
     * Never called here, because hasFooterInSection is false for every section.
     */
    @Override
    protected BaseViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // adapter_my_item is a single TextView: the title with the icon on top.
        return new BaseViewHolder(mInflater.inflate(R.layout.adapter_my_item, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(BaseViewHolder holder, int section) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_my_section_title);
        tvTitle.setText(datas.get(section).getTitle());
    }

    @Override
    protected void onBindSectionFooterViewHolder(BaseViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int section, int position) {
        // Every item must be a KeyValueBean whose value is an Integer drawable resource id, or
        // these casts throw.
        KeyValueBean bean = (KeyValueBean) datas.get(section).getItems().get(position);
        TextView tvItem = (TextView) holder.itemView;
        tvItem.setText(bean.getKey());
        // The second argument puts the icon above the text, sized to the drawable's own bounds.
        tvItem.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) bean.getValue(), 0, 0);
        // The tag carries the bean to the shared onClick. A recycled view gets the new bean's tag
        // on rebind.
        tvItem.setTag(bean);
        tvItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        KeyValueBean bean = (KeyValueBean) v.getTag();
        // The section flag says who the entry is for; the checks show their own alert or login.
        if (bean.getFlag() == AppConstants.USER_TYPE_EXHIBITOR) {
            // The cast needs the constructor's activity to be a BaseAppActivity, although any
            // BaseActivity is accepted there. A false result ends the tap.
            if (!((BaseAppActivity) mActivity).checkGYSIdentity()) {
                return;
            }
        } else if (bean.getFlag() == AppConstants.USER_TYPE_AUDIENCE) {
            if (!((BaseAppActivity) mActivity).checkBuyerIdentity()) {
                return;
            }
        }
        // Class identity decides the route. For the web page the args map must hold "title" and
        // "url" strings.
        if (bean.getCls() == WebViewActivity.class) {
            WebViewActivity.openUrl(mActivity, (String) bean.getArgs().get("title"),
                    (String) bean.getArgs().get("url"));
        } else if (getMyItemClickListener() != null) {
            getMyItemClickListener().onMyItemGoActivityClick(bean.getCls());
        }
    }
}
