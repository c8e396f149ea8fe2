/*
 * Shows the fields of one B2B enquiry and opens its message thread from the navigation bar's right
 * button. The launching intent carries the enquiry as a serialized object plus its id. onCreate
 * displays that copy at once and then requests a fresh copy from the server. The first item of the
 * server's response replaces the shown enquiry. The thread screen is opened with the id taken from
 * the intent extra, not from the refreshed object.
 */
package com.garredor.activity.user.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.bean.entity.B2BEnquiries;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;

import java.util.List;

public class B2BEnquiriesDetailActivity extends BaseActivity {

    /**
     * Puts the whole enquiry in the intent with putExtra, so B2BEnquiries must be Serializable.
     * The id is also stored separately for the conversation button.
     */
    public static void open(BaseActivity activity, B2BEnquiries enquiries) {
        Intent intent = new Intent(activity, B2BEnquiriesDetailActivity.class);
        intent.putExtra("enquiriesId", enquiries.getItemid());
        intent.putExtra("data", enquiries);
        activity.forward(intent);
    }

    @BindView(R.id.navi_right_img_btn) ImageView ivRightImgBtn;
    @BindView(R.id.tv_enquiries_content) TextView tvContent;
    private B2BEnquiries enquiries;

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "询盘详情");
        ivRightImgBtn.setVisibility(View.VISIBLE);
        ivRightImgBtn.setImageResource(R.mipmap.icon_message);
    }

    @Override
    public void onNaviRightClick(View v) {
        super.onNaviRightClick(v);
        // Falls back to "" without an intent. The conversation screen then skips loading, because
        // the id is empty.
        B2BEnquiriesConversionActivity.open(this, getIntent() == null?"":getIntent().getStringExtra("enquiriesId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enquiries stays null when the extra is missing. updateDetail then replaces it with an
        // empty object.
        this.enquiries = getIntent() == null?null:(B2BEnquiries) getIntent().getSerializableExtra("data");

        // The order matters: updateDetail guarantees that enquiries is non-null before fetchDetail
        // reads its item id.
        updateDetail();
        fetchDetail();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_b2b_enquiries_detail;
    }

    private void updateDetail() {
        // An empty B2BEnquiries stands in for missing data, so the getters below and the item id
        // read in fetchDetail run on an object instead of null.
        if(enquiries == null) {
            enquiries = new B2BEnquiries();
        }
        addTextViewByIdAndStr(R.id.tv_enquiries_product_name, enquiries.getMall_name());
        addTextViewByIdAndStr(R.id.tv_enquiries_subject, enquiries.getTitle());
        // The content is rendered as HTML markup rather than shown as plain text, unlike the other
        // fields.
        tvContent.setText(Html.fromHtml(enquiries.getContent()));
        addTextViewByIdAndStr(R.id.tv_enquiries_order_count, enquiries.getNum());
        addTextViewByIdAndStr(R.id.tv_enquiries_order_date, enquiries.getOrdertime());
        addTextViewByIdAndStr(R.id.tv_enquiries_order_info, enquiries.getThing());
        addTextViewByIdAndStr(R.id.tv_enquiries_company_name, enquiries.getReceive_company());
    }

    private void fetchDetail() {
        showDialog();
        // Looks up the enquiry by the item id of whatever copy is shown at the time, which is the
        // intent copy or the empty placeholder.
        ApiManager.getInstance().getCPhIApiService().getEnquiriesInfo(enquiries.getItemid())
                .compose(RxUtil.<BaseResponse<List<B2BEnquiries>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<B2BEnquiries>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<B2BEnquiries>> rsp) {
                        closeDialog();
                        if (rsp.isSuccess()) {
                            // Uses only the first element of the list. An empty or null list
                            // leaves the current display unchanged.
                            if(null != rsp.getData() && rsp.getData().size() > 0) {
                                enquiries = rsp.getData().get(0);
                                updateDetail();
                            }
                        } else {
                            mActivity.toasty(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        mActivity.toasty("获取详情失败: " + e.getLocalizedMessage());
                    }
                });
    }
}
