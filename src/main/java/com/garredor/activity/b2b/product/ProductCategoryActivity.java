/*
 * Two-pane category browser. The left list shows the cached top-level product categories, and the
 * two-column grid on the right shows the children fetched from the server for the selected parent.
 * On creation the first parent is selected when any exists. When started with pickMode true,
 * tapping a child returns it under "category" with RESULT_OK and closes the screen; otherwise no
 * child listener is set here.
 */
package com.garredor.activity.b2b.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.ProductCategoryAdapter;
import com.garredor.adapter.ProductCategoryChildAdapter;
import com.garredor.bean.entity.Category;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.OnItemClickListener;
import com.garredor.interfaces.OnObjectItemClickListener;
import com.garredor.utils.CategoryMgr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductCategoryActivity extends BaseActivity
        implements OnItemClickListener, OnObjectItemClickListener{
    @BindView(R.id.category_recyclerview)
    RecyclerView mCategoryRecyclerView;

    @BindView(R.id.category_child_recyclerview)
    RecyclerView mChildRecyclerView;

    private ProductCategoryAdapter mCategoryAdapter;
    private ProductCategoryChildAdapter mCategoryChildAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_category;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "分类");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCategoryAdapter = new ProductCategoryAdapter(this);
        mCategoryAdapter.setOnItemClickListener(this);
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);

        mCategoryAdapter.fillDatas(CategoryMgr.getInstance().getProductCategory());

        mChildRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mCategoryChildAdapter = new ProductCategoryChildAdapter(this);
        // The child grid reports taps to this screen only when the caller asked for pick mode, as
        // ProductActivity does for its picker tag.
        if (getIntent() != null) {
            boolean pickModel = getIntent().getBooleanExtra("pickMode", false);
            if (pickModel) {
                mCategoryChildAdapter.setOnItemClickListener(this);
            }
        }
        mChildRecyclerView.setAdapter(mCategoryChildAdapter);

        // Selects the first parent at startup, which also fetches its children; with no cached
        // categories the grid stays empty.
        if (mCategoryAdapter.getItemCount() > 0) {
            onItemClick(0);
        }
    }

    /**
     * Marks the parent at position as selected and asks the server for its children. Both startup
     * and taps on the left list come through here.
     */
    @Override
    public void onItemClick(int position) {
        Category cate = (Category) mCategoryAdapter.getItem(position);
        mCategoryAdapter.setSelectedCategory(cate);
        fetchChildCategory(cate.getCatid());
    }

    /**
     * A dialog is shown during the request and is closed on both success and failure. Success
     * fills the grid with the returned children. A server error or a failure only shows a message
     * and leaves the grid as it was.
     */
    private void fetchChildCategory(int pid) {
        showDialog();
        ApiManager.getInstance().getCPhIApiService().getProductCategoryChilds(pid)
                .compose(RxUtil.<BaseResponse<List<Category>>>applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<Category>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Category>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            mCategoryChildAdapter.fillDatas(response.getData());
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取分类失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sends the tapped child back as the "category" extra, the key ProductActivity reads for
     * request code 300, then closes this screen.
     */
    @Override
    public void onItemClick(Object object) {
        Category cate = (Category) object;
        Intent intent = new Intent();
        intent.putExtra("category", cate);
        setResult(Activity.RESULT_OK, intent);
        goBack();
    }
}
