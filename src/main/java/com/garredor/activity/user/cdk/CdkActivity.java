/*
 * Shows this device's activation code and the user's gift list, and redeems gifts through a form.
 * onCreate starts two independent requests: fetchCdk, keyed by the device ANDROID_ID, and
 * fetchGifts, keyed by the login user id. gotoGiftDetail swaps the list for a detail panel once
 * the server confirms the gift. currentGiftId records the open gift and decides whether back
 * closes the panel or the screen. The exchange button validates the form and calls trySaveForm,
 * which goes on to tryExchange for "key" gifts; either success path closes the panel and reloads
 * the list.
 */
package com.garredor.activity.user.cdk;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.adapter.GiftAdapter;
import com.garredor.bean.entity.GiftDetail;
import com.garredor.bean.entity.GiftListNode;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;

import java.util.List;
import java.util.Map;

/**
 * 下载礼包：本机的激活码(get_cdkey)与用户的礼包列表；未兑换的礼包在详情中填写表单后兑换。
 */
public class CdkActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvCdkCode;
    private TextView tvGiftEmpty;
    private View layoutGiftList;
    private View layoutGiftDetail;
    private TextView tvDetailName;
    private TextView tvDetailHint;
    private View layoutGiftForm;
    private EditText etNickname;
    private EditText etEmail;
    private EditText etMobile;
    private EditText etCompany;
    private EditText etPosition;

    /**
     * Its rows are the only source for a gift's name and type. showGiftDetail and currentGiftType
     * both search them by gid, so they see whatever the last fetchGifts filled in.
     */
    private GiftAdapter mAdapter;
    /**
     * The gift shown in the detail, or null while the list shows.
     */
    private String currentGiftId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cdk;
    }

    @Override
    protected void initNaviHeadView() {
        addTextViewByIdAndStr(R.id.navi_title_txt, "我的礼包");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCdkCode = findViewById(R.id.tv_cdk_code);
        tvGiftEmpty = findViewById(R.id.tv_gift_empty);
        layoutGiftList = findViewById(R.id.layout_gift_list);
        layoutGiftDetail = findViewById(R.id.layout_gift_detail);
        tvDetailName = findViewById(R.id.tv_gift_detail_name);
        tvDetailHint = findViewById(R.id.tv_gift_detail_hint);
        layoutGiftForm = findViewById(R.id.layout_gift_form);
        etNickname = findViewById(R.id.et_gift_nickname);
        etEmail = findViewById(R.id.et_gift_email);
        etMobile = findViewById(R.id.et_gift_mobile);
        etCompany = findViewById(R.id.et_gift_company);
        etPosition = findViewById(R.id.et_gift_position);
        findViewById(R.id.btn_gift_exchange).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerview_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // GiftAdapter calls gotoGiftDetail on this activity through its context.
        mAdapter = new GiftAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // The two requests run independently. Only fetchGifts shows the progress dialog, so the
        // code line can appear before the list, after it, or not at all.
        fetchCdk();
        fetchGifts();
    }

    private int getLoginUserId() {
        return LoginUserMgr.getInstance().getLoginUserId();
    }

    /**
     * 本机激活码，以设备 ANDROID_ID 为 uuid
     */
    private void fetchCdk() {
        // ANDROID_ID is a device-scoped identifier from Settings.Secure. Sending it as the uuid
        // ties the code to the device rather than to the login user.
        String uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiManager.getInstance().getApiService().getCdk(uuid)
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // data: {uuid, cdkey}
                        Object cdkey = response.isSuccess() && response.getData() instanceof Map
                                ? ((Map) response.getData()).get("cdkey") : null;
                        // Several cases leave tvCdkCode untouched: a failed reply, data that is
                        // not a Map, or a missing or empty cdkey. onFailure is empty, so a network
                        // error shows nothing either.
                        if (cdkey != null && !TextUtils.isEmpty(cdkey.toString())) {
                            tvCdkCode.setText(String.format("激活码: %s", cdkey));
                            tvCdkCode.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    private void fetchGifts() {
        showDialog();
        ApiManager.getInstance().getApiService().getUserGiftList(getLoginUserId())
                .compose(RxUtil.<BaseResponse<List<GiftListNode>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<GiftListNode>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GiftListNode>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            mAdapter.fillDatas(response.getData());
                            // The empty hint follows the adapter's item count after filling, not
                            // the raw response.
                            tvGiftEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("获取礼包失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 礼包详情；canExchange 为 true(未兑换)时显示兑换表单，否则(已过期)只显示详情
     */
    public void gotoGiftDetail(final String giftId, final boolean canExchange) {
        showDialog();
        // giftId arrives as a string and is parsed here, so a non-numeric id throws
        // NumberFormatException before any request is made. The returned detail list is not read:
        // only its success decides whether the panel opens.
        ApiManager.getInstance().getApiService().getGiftDetail(Integer.parseInt(giftId), getLoginUserId())
                .compose(RxUtil.<BaseResponse<List<GiftDetail>>>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<GiftDetail>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GiftDetail>> response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            showGiftDetail(giftId, canExchange);
                        } else {
                            toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("获取礼包详情失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * currentGiftId is set first because goBack, onClick and currentGiftType all read it later.
     * The name comes from the list row with the same gid; if no row matches, the name stays empty.
     * canExchange picks both the hint text and whether the form is shown. The header title is
     * swapped here and restored in closeGiftDetail.
     */
    private void showGiftDetail(String giftId, boolean canExchange) {
        currentGiftId = giftId;
        String giftName = "";
        for (Object obj : mAdapter.getDatas()) {
            GiftListNode node = (GiftListNode) obj;
            if (giftId.equals(node.getGid())) {
                giftName = node.getGift_name();
                break;
            }
        }
        tvDetailName.setText(giftName);
        tvDetailHint.setText(canExchange ? "请填写以下信息后兑换" : "该礼包已过期");
        layoutGiftForm.setVisibility(canExchange ? View.VISIBLE : View.GONE);
        layoutGiftList.setVisibility(View.GONE);
        layoutGiftDetail.setVisibility(View.VISIBLE);
        addTextViewByIdAndStr(R.id.navi_title_txt, "礼包详情");
    }

    /**
     * Clearing currentGiftId makes the next back press leave the screen. The form fields are not
     * cleared, so typed values stay for the next gift opened.
     */
    private void closeGiftDetail() {
        currentGiftId = null;
        layoutGiftDetail.setVisibility(View.GONE);
        layoutGiftList.setVisibility(View.VISIBLE);
        addTextViewByIdAndStr(R.id.navi_title_txt, "我的礼包");
    }

    @Override
    public void goBack() {
        // While a gift is open, back returns to the list instead of finishing the activity.
        if (currentGiftId != null) {
            closeGiftDetail();
        } else {
            super.goBack();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_gift_exchange) {
            return;
        }
        // Fields are checked in this order, and the first empty one has its hint toasted. For
        // example, with a nickname filled but the email empty, the email hint is shown and nothing
        // is sent. The email format is checked only after all five fields are non-empty.
        EditText[] fields = {etNickname, etEmail, etMobile, etCompany, etPosition};
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText().toString())) {
                toasty(field.getHint().toString());
                return;
            }
        }
        if (!ExpoUtil.validateEmail(etEmail.getText().toString())) {
            toasty("邮箱格式错误");
            return;
        }
        // Turns the open gift's string id into the int gid that the form and exchange calls take.
        trySaveForm(Integer.parseInt(currentGiftId));
    }

    /**
     * 先提交表单，成功后兑换
     */
    private void trySaveForm(final int gid) {
        // The dialog opened here is closed in every onSuccess branch except the "key" one. That
        // branch leaves it to tryExchange, so a single dialog spans both requests.
        showDialog();
        ApiManager.getInstance().getApiService()
                .saveForm(gid, getLoginUserId(), etNickname.getText().toString(), etEmail.getText().toString(),
                        etMobile.getText().toString(), etCompany.getText().toString(), etPosition.getText().toString())
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (!response.isSuccess()) {
                            closeDialog();
                            toasty(response.getMessage());
                        } else if ("key".equals(currentGiftType())) {
                            tryExchange(gid);
                        } else {
                            // a form gift is handed over by the staff: the saved form is all
                            closeDialog();
                            toasty("提交成功");
                            closeGiftDetail();
                            fetchGifts();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("提交信息失败: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 礼包类型：key 兑换激活码，form 只提交表单
     */
    private String currentGiftType() {
        // Linear scan of the adapter rows by gid; it returns null when nothing matches.
        for (Object obj : mAdapter.getDatas()) {
            GiftListNode node = (GiftListNode) obj;
            if (node.getGid().equals(currentGiftId)) {
                return node.getType();
            }
        }
        return null;
    }

    /**
     * Reached only after saveForm succeeded, with the dialog still open from trySaveForm.
     */
    private void tryExchange(int gid) {
        ApiManager.getInstance().getApiService().exchangeKey(gid, getLoginUserId())
                .compose(RxUtil.<BaseResponse>applySchedulers())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        closeDialog();
                        if (response.isSuccess()) {
                            // data: {gid, cdkey}
                            Object cdkey = response.getData() instanceof Map ? ((Map) response.getData()).get("cdkey") : null;
                            // When data is a Map carrying a cdkey, the toast includes it.
                            // Otherwise the plain success text is shown.
                            toasty(cdkey == null ? "兑换成功" : String.format("兑换成功，兑换码: %s", cdkey));
                            closeGiftDetail();
                            // The list shows the new status (已兑换).
                            fetchGifts();
                        } else {
                            // A refused exchange keeps the detail panel open, so the user can try
                            // again.
                            toasty(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        toasty("兑换失败: " + e.getLocalizedMessage());
                    }
                });
    }
}
