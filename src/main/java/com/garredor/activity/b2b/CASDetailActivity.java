/*
 * Shows one CAS record taken from the launching intent, filling in its image, names and formula at
 * once, then refreshes that record and loads two supplier lists from the server. The three
 * requests run strictly one after another: fetchDetail starts fetchRecommendCompany, and that
 * starts fetchMoreCompany, in both their success and failure callbacks, so a failed step does not
 * stop the later ones. The progress dialog opened before the first request is closed only by the
 * last one. The cas field is shared by all steps; a detail response replaces it, and later
 * requests and the enquiry buttons read the replaced object.
 */
package com.garredor.activity.b2b;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.DeviceInfo;
import com.cc.utils.GlideUtil;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.activity.b2b.product.EnquiryActivity;
import com.garredor.activity.main.BaseAppActivity;
import com.garredor.bean.entity.CAS;
import com.garredor.bean.entity.CASMoreSupplier;
import com.garredor.bean.entity.CASRecommendSupplier;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * cas详情
 */
public class CASDetailActivity extends BaseAppActivity {
    @BindView(R.id.navi_title_txt)
    TextView tvTitle;
    @BindView(R.id.iv_product_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_product_info)
    TextView tvInfo;
    @BindView(R.id.layout_cas_recommend_supplier)
    LinearLayout layoutCasRecommendSupplier;
    @BindView(R.id.layout_cas_more_supplier)
    LinearLayout layoutCasMoreSupplier;

    /**
     * Must be non-null before onCreate's body runs, because every step calls cas.getNumber().
     */
    private CAS cas;

    @Override
    protected void initNaviHeadView() {
        // onCreate reads cas after super.onCreate returns, so it relies on this having run by
        // then; the extra must be a CAS stored under "data", as CASActivity puts it.
        cas = (CAS) getIntent().getSerializableExtra("data");
        tvTitle.setText(cas.getNumber());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cas_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sw = DeviceInfo.getScreenWidth(this);
        addTextViewByIdAndStr(R.id.tv_cas_recommend_supplier, String.format("CAS号码%s推荐供应商", cas.getNumber()));
        addTextViewByIdAndStr(R.id.tv_cas_more_supplier, String.format("CAS号码%s更多供应商", cas.getNumber()));
        // The image box spans the screen width and is half as tall, e.g. 1080 px wide gives 1080
        // by 540.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sw, sw / 2);
        ivThumb.setLayoutParams(params);
        // Shows the passed-in record straight away; fetchDetail may redraw it with the server's
        // copy.
        updateDetail();
        fetchDetail();
    }

    private void updateDetail() {
        // fitCenter scales the whole image to fit inside the box without cropping.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .fitCenter();
        GlideUtil.loadImage(this, ExpoUtil.fullImgUrl(cas.getThumb()), options, ivThumb);
        String info = String.format("英文名称: \n%s\n英文别名: \n%s\nCAS: \n%s\n分子式:\n%s\n",
                cas.getEn_name(), cas.getEn_thesaurus(), cas.getNumber(), cas.getFormula());
        tvInfo.setText(info);
    }

    /**
     * 获取cas详情, 之后依次获取推荐供应商和更多供应商
     */
    private void fetchDetail() {
        // Closed by fetchMoreCompany at the end of the chain, on success or failure.
        showDialog();
        ApiManager.getInstance().getCPhIApiService()
                .getCasInfo(cas.getNumber())
                .compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<CAS>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CAS>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                // Only the first element is used; an empty or null list keeps the
                                // record from the intent.
                                CASDetailActivity.this.cas = response.getData().get(0);
                                updateDetail();
                            }
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                        // Called whether or not the server reported success, so the supplier lists
                        // still load.
                        fetchRecommendCompany();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The chain continues even when the request itself fails.
                        fetchRecommendCompany();
                        mActivity.toasty("获取CAS详情失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取CAS号码推荐供应商
     */
    private void fetchRecommendCompany() {
        // Passes 0 and 2 in the positions where CASActivity's calls pass offset and page size,
        // asking for at most two suppliers from the start.
        ApiManager.getInstance().getCPhIApiService()
                .casCompanyRecommended(cas.getNumber(), 0, 2)
                .compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<CASRecommendSupplier>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CASRecommendSupplier>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                // Only non-empty lists are drawn; otherwise the layout keeps
                                // whatever rows it already had.
                                setupRecommendSupplier(response.getData());
                            }
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                        fetchMoreCompany();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        fetchMoreCompany();
                        mActivity.toasty("获取CAS推荐供应商失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 获取CAS号码更多供应商
     */
    private void fetchMoreCompany() {
        ApiManager.getInstance().getCPhIApiService()
                .casCompanyMore(cas.getNumber(), 0, 2)
                .compose(RxUtil.applySchedulers()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<CASMoreSupplier>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CASMoreSupplier>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                setupMoreSupplier(response.getData());
                            }
                        } else {
                            mActivity.toasty(response.getMessage());
                        }
                        // Ends the dialog opened in fetchDetail, on the success path of the last
                        // step.
                        closeDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取CAS更多供应商失败: " + e.getLocalizedMessage());
                    }
                });
    }

    private View getListDivider() {
        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceInfo.getScreenWidth(this)
                , AppUtil.dip2px(this, 1));
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.divider_color));
        return view;
    }

    private void setupRecommendSupplier(List<CASRecommendSupplier> list) {
        // Clearing first means a second call replaces the rows instead of adding to them.
        layoutCasRecommendSupplier.removeAllViews();
        if (list != null) {
            for (final CASRecommendSupplier supplier : list) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.adapter_supplier, layoutCasRecommendSupplier, false);
                ImageView ivLogo = ViewFindUtils.find(itemView, R.id.iv_supplier_logo);
                TextView tvName = ViewFindUtils.find(itemView, R.id.tv_supplier_name);
                TextView tvDesc = ViewFindUtils.find(itemView, R.id.tv_supplier_desc);
                TextView tvArea = ViewFindUtils.find(itemView, R.id.tv_supplier_area);
                TextView tvXunpan = ViewFindUtils.find(itemView, R.id.tv_supplier_xunpan_btn);
                tvXunpan.setVisibility(View.VISIBLE);

                GlideUtil.loadImage(this, ExpoUtil.fullImgUrl(supplier.getThumb()), 0, ivLogo);
                tvName.setText(supplier.getCompany());
                // Both fields are blanked; the description is then filled from HTML content only
                // when some is present, and the area stays blank.
                tvDesc.setText("");
                tvArea.setText("");
                if (!TextUtils.isEmpty(supplier.getContent())) {
                    tvDesc.setText(Html.fromHtml(supplier.getContent()));
                }
                tvXunpan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cas is read at click time, so the enquiry uses the record as replaced by
                        // fetchDetail, together with this supplier's email and company name.
                        EnquiryActivity.open((BaseAppActivity) mActivity, cas.getItemid()
                                , cas.getEn_name(), supplier.getEmail(), supplier.getCompany());
                    }
                });
                layoutCasRecommendSupplier.addView(itemView);
                // Every row, including the last, is followed by a divider.
                layoutCasRecommendSupplier.addView(getListDivider());
            }
        }
    }

    private void setupMoreSupplier(List<CASMoreSupplier> list) {
        layoutCasMoreSupplier.removeAllViews();
        if (list != null) {
            for (final CASMoreSupplier supplier : list) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.adapter_cas_more_supplier, layoutCasMoreSupplier, false);
                TextView tvName = ViewFindUtils.find(itemView, R.id.tv_cas_company_name);
                TextView tvTel = ViewFindUtils.find(itemView, R.id.tv_cas_company_tel);
                TextView tvFax = ViewFindUtils.find(itemView, R.id.tv_cas_company_fax);
                TextView tvEnName = ViewFindUtils.find(itemView, R.id.tv_cas_company_en_name);
                TextView tvXunpan = ViewFindUtils.find(itemView, R.id.tv_cas_company_xunpan_btn);
                tvName.setText(String.format("公司名称: %s", supplier.getCompany()));
                tvTel.setText(String.format("联系电话: %s", supplier.getTelephone_new()));
                tvFax.setText(String.format("联系传真: %s", supplier.getFax_new()));
                tvEnName.setText(supplier.getEn_name());
                // Rows in this list never offer the enquiry button.
                tvXunpan.setVisibility(View.GONE);
                layoutCasMoreSupplier.addView(itemView);
                layoutCasMoreSupplier.addView(getListDivider());
            }
        }
    }
}
