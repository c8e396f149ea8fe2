/*
 * Sectioned RecyclerView adapter for a supplier page, filled by setUp with KeyListBean sections
 * whose items are BaseViewType objects. Each item's view type picks its row: the category type
 * gets a tag row backed by a FlowLayoutAdapter, and every other type gets the shared product row.
 * Tag taps and the footer report through OnSupplierDetailListener. A tap on a CompanyProduct row
 * opens ProductDetailActivity directly.
 */
package com.garredor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.cc.base.BaseActivity;
import com.cc.base.BaseViewHolder;
import com.cc.bean.BaseViewType;
import com.cc.utils.ViewFindUtils;
import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.adapter.viewholder.ProductViewHolder;
import com.garredor.bean.KeyListBean;
import com.garredor.bean.entity.CompanyProduct;
import com.garredor.bean.entity.CompanyProductCategory;
import com.garredor.bean.entity.FlowTag;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplier home sections: 产品分类 (category tags, item type 20), 主推产品 (type 21) and 产品列表
 * (type 22); the section of type 999 ends with a footer that opens the full product list.
 */
public class SupplierDetailAdapter extends SectionedRecyclerViewAdapter<SupplierDetailAdapter.SectionViewHolder, BaseViewHolder, BaseViewHolder>
        implements View.OnClickListener {

    /**
     * Only this view type gets the tag row; every other type falls through to ProductViewHolder.
     */
    private static final int VIEW_TYPE_CATEGORY = 20;

    private BaseActivity mActivity;
    private LayoutInflater mInflater;
    /**
     * Starts empty so every count is 0 before setUp is called.
     */
    private List<KeyListBean> datas = new ArrayList<>();
    /**
     * The supplier's own category tags; when set they are shown instead of the tags of the
     * 产品分类 item, and keep their selection across reloads.
     */
    private List<FlowTag> productCategory;
    private OnSupplierDetailListener mOnSupplierDetailListener;

    public SupplierDetailAdapter(BaseActivity activity) {
        super();
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    public OnSupplierDetailListener getOnSupplierDetailListener() {
        return mOnSupplierDetailListener;
    }

    public void setOnSupplierDetailListener(OnSupplierDetailListener onSupplierDetailListener) {
        mOnSupplierDetailListener = onSupplierDetailListener;
    }

    /**
     * Replaces the tags that override the item's own and redraws every row. Null or an empty list
     * falls back to the item's own tags.
     */
    public void setProductCategory(List<FlowTag> productCategory) {
        this.productCategory = productCategory;
        notifyDataSetChanged();
    }

    public void setUp(List<KeyListBean> datas) {
        // A null from the caller becomes an empty list, so the count methods never need a null
        // check.
        this.datas = datas == null ? new ArrayList<KeyListBean>() : datas;
        notifyDataSetChanged();
    }

    private KeyListBean getSection(int section) {
        return datas.get(section);
    }

    /**
     * Returns null when the section has no items list. getItemCountForSection then reports 0, so
     * no position is ever asked for.
     */
    private Object getItemForSection(int section, int position) {
        return getSection(section).getItems() == null ? null : getSection(section).getItems().get(position);
    }

    @Override
    protected int getSectionCount() {
        return datas.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return getSection(section).getItems() == null ? 0 : getSection(section).getItems().size();
    }

    @Override
    protected int getSectionItemViewType(int section, int position) {
        // Every item must be a BaseViewType or this cast throws. The value returned is the
        // viewType that onCreateItemViewHolder receives.
        return ((BaseViewType) getItemForSection(section, position)).getViewType();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // 999 marks the product list, which ends with the "more" footer.
        return getSection(section).getType() == 999;
    }

    @Override
    protected SectionViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(mInflater.inflate(R.layout.adapter_supplier_detail_section, parent, false));
    }

    @Override
    protected BaseViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // The listener is read when the footer is clicked, not when it is created, so a listener
        // set later still gets the tap.
        View view = mInflater.inflate(R.layout.adapter_supplier_detail_more, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnSupplierDetailListener() != null) {
                    getOnSupplierDetailListener().onOpenProductList();
                }
            }
        });
        return new BaseViewHolder(view);
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CATEGORY) {
            return new CategoryViewHolder(mInflater.inflate(R.layout.adapter_supplier_detail_category, parent, false));
        }
        // 主推产品 and 产品列表 rows use the common product row, without the edit button.
        return new ProductViewHolder(mActivity, mInflater.inflate(R.layout.adapter_product, parent, false), false);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(SectionViewHolder holder, int section) {
        holder.tvTitle.setText(getSection(section).getTitle());
    }

    @Override
    protected void onBindSectionFooterViewHolder(BaseViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int section, int position) {
        Object item = getItemForSection(section, position);
        if (holder instanceof CategoryViewHolder) {
            // The override wins only when it is non-empty. Otherwise the item in a category row
            // must be a CompanyProductCategory.
            List<FlowTag> tags = (productCategory != null && !productCategory.isEmpty())
                    ? productCategory : ((CompanyProductCategory) item).getProductCategory();
            ((CategoryViewHolder) holder).bind(tags);
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.bind(item);
            // The item is stored under the view_tag key, and onClick reads it back from there.
            productViewHolder.itemView.setTag(R.id.view_tag, item);
            productViewHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag(R.id.view_tag);
        // Items in product rows that are not a CompanyProduct are ignored on tap.
        if (item instanceof CompanyProduct) {
            ProductDetailActivity.open(mActivity, ((CompanyProduct) item).getItemid());
        }
    }

    class SectionViewHolder extends BaseViewHolder {

        TextView tvTitle;

        public SectionViewHolder(View view) {
            super(view);
            // The header layout's root is the title TextView.
            tvTitle = (TextView) view;
        }
    }

    class CategoryViewHolder extends BaseViewHolder implements FlowLayoutAdapter.OnFlowTagListener {

        private FlowLayoutAdapter mFlowLayoutAdapter;

        public CategoryViewHolder(View view) {
            super(view);
            FlowLayout flowLayout = ViewFindUtils.find(view, R.id.flow_layout);
            // Each holder owns one FlowLayoutAdapter bound to its own FlowLayout. Recycled holders
            // are refilled through bind.
            mFlowLayoutAdapter = new FlowLayoutAdapter(mActivity, flowLayout);
            mFlowLayoutAdapter.setOnFlowTagListener(this);
        }

        void bind(List<FlowTag> tags) {
            // Single choice; tapping the chosen tag again clears it.
            mFlowLayoutAdapter.addFlowTags(tags);
        }

        @Override
        public void onFlowTagClick(List<FlowTag> tags) {
            if (getOnSupplierDetailListener() != null) {
                // No selected tag means no category filter.
                getOnSupplierDetailListener().onCategoryTagSelected(tags.isEmpty() ? null : tags.get(0));
            }
        }
    }

    /**
     * Receives tag choices, with null when the choice is cleared, and footer taps. Both are
     * ignored while no listener is set.
     */
    public interface OnSupplierDetailListener {
        void onCategoryTagSelected(FlowTag productCategory);

        void onOpenProductList();
    }
}
