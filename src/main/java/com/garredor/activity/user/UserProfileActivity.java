/*
 * Shows the signed-in user's profile in an editable form and saves changes to the server. On
 * creation, the form is filled from the cached user record held by LoginUserMgr. A fresh record is
 * then requested and, when it arrives, cached and used to refill the form. Gender, country,
 * province and city are chosen in picker screens whose results come back through onActivityResult
 * and are kept in fields, while the other values are read straight from the text boxes. Submitting
 * checks required fields and number formats one at a time, then posts the values and, on success,
 * refreshes the app-wide user info and closes the screen.
 */
package com.garredor.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ALog;
import com.cc.utils.ViewFindUtils;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.b2b.ListPickerActivity;
import com.garredor.bean.ExpoIdName;
import com.garredor.bean.entity.UserInfo;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.interfaces.AppConstants;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.LoginUserMgr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 修改用户信息
 * </pre>
 *
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Text boxes and labels are injected by ButterKnife from the layout. Free-text values are read
     * from them at submit time, while the four chooser labels only display the selection fields
     * declared below.
     */
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_user_gender)
    TextView tvUserGender;
    @BindView(R.id.et_user_company_name)
    EditText etUserCompanyName;
    @BindView(R.id.et_user_job_post)
    EditText etUserJobPost;
    @BindView(R.id.tv_user_company_country)
    TextView tvUserCompanyCountry;
    @BindView(R.id.tv_user_company_province)
    TextView tvUserCompanyProvince;
    @BindView(R.id.tv_user_company_city)
    TextView tvUserCompanyCity;
    @BindView(R.id.et_user_company_address)
    EditText etUserCompanyAddress;
    @BindView(R.id.et_user_phone_country_code)
    EditText etUserPhoneCountryCode;
    @BindView(R.id.et_user_phone_area_code)
    EditText etUserPhoneAreaCode;
    @BindView(R.id.et_user_phone_number)
    EditText etUserPhoneNumber;
    @BindView(R.id.et_user_phone_extension)
    EditText etUserPhoneExtension;
    @BindView(R.id.et_user_fax_country_code)
    EditText etUserFaxCountryCode;
    @BindView(R.id.et_user_fax_area_code)
    EditText etUserFaxAreaCode;
    @BindView(R.id.et_user_fax)
    EditText etUserFax;
    @BindView(R.id.et_user_fax_extension)
    EditText etUserFaxExtension;
    @BindView(R.id.et_user_company_website)
    EditText etUserCompanyWebsite;
    @BindView(R.id.et_user_skype)
    EditText etUserSkype;
    @BindView(R.id.et_user_qq)
    EditText etUserQQ;

    /**
     * The user record the form was last filled from. It is never null after initUserInfo, which
     * substitutes an empty UserInfo.
     */
    private UserInfo mUserInfo;
    /**
     * Current gender selection. Submit requires it, and its id is sent minus one.
     */
    private ExpoIdName gender;
    /**
     * Current country selection. Its id decides whether province and city are required and sent,
     * and changing it through the picker clears both.
     */
    private ExpoIdName country;
    /**
     * Current province, set from the cached record by list position or from the picker. It is
     * cleared when the country changes.
     */
    private ExpoIdName province;
    /**
     * Current city, looked up among the cities of the current province. It is cleared when the
     * country or province changes.
     */
    private ExpoIdName city;
    /**
     * Country list used to turn the name returned by the country picker into an id.
     */
    private List<ExpoIdName> orgCountries;

    /**
     * Country id for which province and city are required, pickable and submitted. For any other
     * country they are skipped.
     */
    private final int COUNTRY_CHINA_ID = 49;
    @BindView(R.id.tv_user_phone_country_code_title)
    TextView tvUserPhoneCountryCodeTitle;
    @BindView(R.id.tv_user_fax_country_code_title)
    TextView tvUserFaxCountryCodeTitle;

    @Override
    protected void initNaviHeadView() {
        // INVISIBLE hides the left navigation button but keeps its space in the header.
        ViewFindUtils.find(this, R.id.navi_left_img_btn).setVisibility(View.INVISIBLE);
        // A non-empty "title" extra on the launching intent overrides the default title.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            addTextViewByIdAndStr(R.id.navi_title_txt, getIntent().getStringExtra("title"));
        } else {
            addTextViewByIdAndStr(R.id.navi_title_txt, "资料修改");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached record fills the form first so it shows at once. fetchUserInfo later calls
        // initUserInfo again with the fresh record.
        initUserInfo();
        fetchUserInfo();
        // orgCountries is only read in onActivityResult, so loading it after the form is filled is
        // enough.
        orgCountries = ExpoUtil.getCountryDatas(this);
    }

    private void initUserInfo() {
        mUserInfo = LoginUserMgr.getInstance().getUserInfo();
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        //姓名
        etUserName.setText(mUserInfo.getUsername());
        // Puts the cursor after the last character of the name.
        etUserName.setSelection(getName().length());
        //性别
        if (!TextUtils.isEmpty(mUserInfo.getGender())) {
            List<ExpoIdName> genders = ExpoIdName.getGenders();
            // The stored gender is a numeric string used as a position in the genders list, e.g.
            // "1" selects the second entry. A value at or beyond the list size leaves gender
            // unchanged, and parseInt throws on non-numeric text.
            int i = Integer.parseInt(mUserInfo.getGender());
            if (i < genders.size()) {
                gender = genders.get(i);
            }
        }
        tvUserGender.setText(gender == null ? "" : gender.getName());
        //公司
        etUserCompanyName.setText(mUserInfo.getCompany_name());
        //职称
        etUserJobPost.setText(mUserInfo.getCareer());
        //国家
        if (!TextUtils.isEmpty(mUserInfo.getCountry())) {
            // Each country id is compared with the stored country parsed as an int, and the loop
            // stops at the first match.
            List<ExpoIdName> countries = ExpoUtil.getCountryDatas(this);
            for (ExpoIdName country : countries) {
                if (country.getId() == Integer.parseInt(mUserInfo.getCountry())) {
                    this.country = country;
                    break;
                }
            }
        }
        tvUserCompanyCountry.setText(country == null ? "" : country.getName());
        //省
        if (!TextUtils.isEmpty(mUserInfo.getProvince())) {
            List<ExpoIdName> provinces = ExpoIdName.getProvinces();
            int i = Integer.parseInt(mUserInfo.getProvince());
            // The stored province is likewise a position in the provinces list, here read without
            // a size check.
            this.province = provinces.get(i);
        }
        tvUserCompanyProvince.setText(province == null ? "" : province.getName());
        //市
        if (null != province && !TextUtils.isEmpty(mUserInfo.getCity())) {
            // Cities are looked up only after a province is found, using that province's id. A
            // null list leaves city unset.
            List<ExpoIdName> cityDatas = ExpoUtil.getCityDatas(this, province.getId());
            if (cityDatas != null) {
                for (ExpoIdName city : cityDatas) {
                    if (city.getId() == Integer.parseInt(mUserInfo.getCity())) {
                        this.city = city;
                        break;
                    }
                }
            }
        }
        tvUserCompanyCity.setText(city == null ? "" : city.getName());
        //地址
        etUserCompanyAddress.setText(mUserInfo.getAddress());
        //电话
        etUserPhoneCountryCode.setText(mUserInfo.getTelephone_country());
        etUserPhoneAreaCode.setText(mUserInfo.getTelephone_city());
        etUserPhoneNumber.setText(mUserInfo.getTelephone());
        etUserPhoneExtension.setText(mUserInfo.getTelephone_ext());
        //传真
        etUserFaxCountryCode.setText(mUserInfo.getFax_country());
        etUserFaxAreaCode.setText(mUserInfo.getFax_city());
        etUserFax.setText(mUserInfo.getFax());
        etUserFaxExtension.setText(mUserInfo.getFax_ext());
        //网址
        etUserCompanyWebsite.setText(mUserInfo.getHomepage());
        //Skype
        etUserSkype.setText(mUserInfo.getSkype());
        //QQ
        etUserQQ.setText(mUserInfo.getQq());
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        // Without a bh user id no request is made and the form keeps the cached values.
        String bhUserId = LoginUserMgr.getInstance().getBhUserId();
        if (TextUtils.isEmpty(bhUserId)) {
            return;
        }
        ApiManager.getInstance().getCPhIApiService().getUserInfo(bhUserId)
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<List<UserInfo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserInfo>> o) {
                        if (o.isSuccess()) {
                            if (o.getData() != null && o.getData().size() > 0) {
                                // Only the first record of the returned list is used: it becomes
                                // the cached user info and the form is refilled from it. An empty
                                // list leaves the form as it is.
                                LoginUserMgr.getInstance().setUserInfo(o.getData().get(0));
                                initUserInfo();

                            }
                        } else {
                            ALog.e(o.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network errors are only logged; the user sees no message.
                        ALog.e("获取用户信息失败: " + e.getLocalizedMessage());
                    }
                });
    }

    @OnClick({R.id.btn_user_profile_submit,
            R.id.btn_user_profile_ignore,
            R.id.layout_user_company_country,
            R.id.layout_user_company_province,
            R.id.layout_user_company_city,
            R.id.layout_user_gender})
    public void onBtnClick(View v) {
        // Submit runs its checks in order and stops at the first failure, so the user sees one
        // toast at a time. Name, company name, address, gender and country must all be set.
        switch (v.getId()) {
            case R.id.btn_user_profile_submit:
                if (TextUtils.isEmpty(getName())) {
                    toasty("请填入所有星号字段");
                    return;
                }
                if (TextUtils.isEmpty(etUserCompanyName.getText().toString())) {
                    toasty("请填入所有星号字段");
                    return;
                }
                if (TextUtils.isEmpty(etUserCompanyAddress.getText())) {
                    toasty("请填入所有星号字段");
                    return;
                }
                if (gender == null) {
                    toasty("请填入所有星号字段");
                    return;
                }
                if (country == null) {
                    toasty("请填入所有星号字段");
                    return;
                }

                // Only for COUNTRY_CHINA_ID are province and city also required.
                if (country.getId() == COUNTRY_CHINA_ID) {
                    if (province == null || city == null) {
                        toasty("请填入所有星号字段");
                        return;
                    }
                }

                // Each phone and fax part must pass ExpoUtil.isNumber, checked as country code,
                // area code, extension, then number. What counts as a number, including empty
                // text, is decided there.
                if (!ExpoUtil.isNumber(etUserPhoneCountryCode.getText().toString())) {
                    toasty("电话号码国家代码输入格式不正确");
                    return;
                }

                if (!ExpoUtil.isNumber(etUserPhoneAreaCode.getText().toString())) {
                    toasty("电话号码区号输入格式不正确");
                    return;
                }

                if (!ExpoUtil.isNumber(etUserPhoneExtension.getText().toString())) {
                    toasty("电话号码分机输入格式不正确");
                    return;
                }

                if (!ExpoUtil.isNumber(etUserPhoneNumber.getText().toString())) {
                    toasty("电话号码输入格式不正确");
                    return;
                }

                if (!ExpoUtil.isNumber(etUserFaxCountryCode.getText().toString())) {
                    toasty("传真国家代码输入格式不正确");
                    return;
                }

                if (!ExpoUtil.isNumber(etUserFaxAreaCode.getText().toString())) {
                    toasty("传真区号输入格式不正确");
                    return;
                }

                if (!ExpoUtil.isNumber(etUserFaxExtension.getText().toString())) {
                    toasty("传真分机输入格式不正确");
                    return;
                }

                if (!ExpoUtil.isNumber(etUserFax.getText().toString())) {
                    toasty("传真输入格式不正确");
                    return;
                }


                trySubmit();
                break;
            case R.id.btn_user_profile_ignore:
                // Leaves through goBack without saving anything.
                goBack();
                break;
            case R.id.layout_user_company_country:
                // The country picker is its own screen and returns a name string rather than an
                // ExpoIdName; see onActivityResult.
                mActivity.forward(CountrySelectActivity.class, AppConstants.LIST_PICKER_USER_COUNTRY);
                break;
            case R.id.layout_user_company_province:
                if (country == null) {
                    toasty("请先选择国家");
                    return;
                }

                // Tapping province does nothing unless the chosen country is COUNTRY_CHINA_ID.
                if (country.getId() != COUNTRY_CHINA_ID) {
                    return;
                }

                pickData("选择省份", AppConstants.LIST_PICKER_USER_PROVINCE);
                break;
            case R.id.layout_user_company_city:
                if (province == null) {
                    toasty("请先选择省份");
                    return;
                }
                // A stored profile may set province while country is unset, so country is
                // checked for null here.
                if (country == null || country.getId() != COUNTRY_CHINA_ID) {
                    return;
                }
                // The city picker is opened directly rather than through pickData because it needs
                // the current province id to list that province's cities.
                Intent intent = new Intent(this, ListPickerActivity.class);
                intent.putExtra("flag", AppConstants.LIST_PICKER_USER_CITY);
                intent.putExtra("title", "选择城市");
                intent.putExtra("provinceId", province.getId());
                forward(intent, AppConstants.LIST_PICKER_USER_CITY);
                break;
            case R.id.layout_user_gender:
                // Gender uses the shared list picker, whose result arrives as a serialized
                // ExpoIdName.
                pickData("称谓", AppConstants.LIST_PICKER_USER_GENDER);
                break;
        }
    }

    /**
     * Raw text of the name box, untrimmed, so a name made only of spaces passes the isEmpty check.
     */
    private String getName() {
        return etUserName.getText().toString();
    }

    private void pickData(String title, int flag) {
        ListPickerActivity.openPicker(this, title, flag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == AppConstants.LIST_PICKER_USER_COUNTRY) {
                //国家
                String countryStr = data.getStringExtra("data");
                if (country == null) {
                    this.country = new ExpoIdName();
                } else {
                    if (country.getName().equalsIgnoreCase(countryStr)) {
                        return;
                    }
                }
                // The name is set before the lookup. The id, the cleared province and city, and
                // the labels change only when orgCountries holds an entry with that name; e.g.
                // picking a name whose entry has id 49 sets the id to 49, clears province and
                // city, and shows the new name.
                country.setName(countryStr);
                for (ExpoIdName idName : orgCountries) {
                    if (idName.getName().equalsIgnoreCase(countryStr)) {
                        this.country.setId(idName.getId());
                        this.province = null;
                        this.city = null;
                        tvUserCompanyCountry.setText(country.getName());
                        tvUserCompanyProvince.setText("");
                        tvUserCompanyCity.setText("");
                        break;
                    }
                }
            } else {
                // Every other picker returns an ExpoIdName under "data", and a null result is
                // ignored.
                ExpoIdName expoIdName = (ExpoIdName) data.getSerializableExtra("data");
                if (expoIdName == null) {
                    return;
                }
                switch (requestCode) {
                    case AppConstants.LIST_PICKER_USER_GENDER:
                        gender = expoIdName;
                        tvUserGender.setText(gender.getName());
                        break;
                    case AppConstants.LIST_PICKER_USER_COUNTRY:
                        //国家
                        if (this.country != null && this.country.equals(expoIdName)) {
                            return;
                        }
                        this.country = expoIdName;
                        this.province = null;
                        this.city = null;
                        tvUserCompanyCountry.setText(country.getName());
                        tvUserCompanyProvince.setText("");
                        tvUserCompanyCity.setText("");
                        break;
                    case AppConstants.LIST_PICKER_USER_PROVINCE:
                        //省份
                        if (this.province != null && this.province.equals(expoIdName)) {
                            return;
                        }
                        this.province = expoIdName;
                        this.city = null;
                        tvUserCompanyProvince.setText(province.getName());
                        tvUserCompanyCity.setText("");
                        break;
                    case AppConstants.LIST_PICKER_USER_CITY:
                        //城市
                        this.city = expoIdName;
                        tvUserCompanyCity.setText(city.getName());
                        break;
                }
            }
        }
    }


    private void trySubmit() {
        // The dialog opened here is closed in both callbacks below.
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", LoginUserMgr.getInstance().getBhUserId());
        params.put("username", getName());
        // The server value is the picked gender id minus one, e.g. a picker id of 2 is sent as 2 -
        // 1 = 1.
        params.put("gender", gender.getId() - 1);
        params.put("username", getName());
        params.put("truename", "");
        params.put("career", etUserJobPost.getText().toString());
        params.put("company_name", etUserCompanyName.getText().toString());
        params.put("country", country.getId());
        // Province and city are sent only for COUNTRY_CHINA_ID, so a province or city kept from
        // the stored record is not sent for other countries. For that country, submit has already
        // required both.
        if (country.getId() == COUNTRY_CHINA_ID) {
            if (province != null) {
                params.put("province", province.getId());
            }
            if (city != null) {
                params.put("city", city.getId());
            }
        }
        params.put("address", etUserCompanyAddress.getText().toString());
        params.put("telephone_country", etUserPhoneCountryCode.getText().toString());
        params.put("telephone_city", etUserPhoneAreaCode.getText().toString());
        params.put("telephone", etUserPhoneNumber.getText().toString());
        params.put("telephone_ext", etUserPhoneExtension.getText().toString());
        params.put("fax_country", etUserFaxCountryCode.getText().toString());
        params.put("fax_city", etUserFaxAreaCode.getText().toString());
        params.put("fax", etUserFax.getText().toString());
        params.put("fax_ext", etUserFaxExtension.getText().toString());
        params.put("homepage", etUserCompanyWebsite.getText().toString());
        params.put("skype", etUserSkype.getText().toString());
        params.put("qq", etUserQQ.getText().toString());
        // The request path uses the login user id, while the body's "userid" carries the bh user
        // id.
        ApiManager.getInstance().getCPhIApiService().saveUserInfo(LoginUserMgr.getInstance().getLoginUserId(), params)
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        closeDialog();
                        if (o.isSuccess()) {
                            // On success the app-wide user info is fetched again so other screens
                            // see the change, then this screen closes.
                            EXApp.getEXApp().fetchUserInfo();
                            toasty("保存成功");
                            mActivity.finish();
                        } else {
                            // A rejected save only logs the message. The dialog closes and the
                            // form stays open for another try.
                            ALog.e(o.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        closeDialog();
                        // Network failures show a toast and keep the form so the user can submit
                        // again.
                        toasty("保存用户信息失败");
                        ALog.e("保存用户信息失败: " + e.getLocalizedMessage());
                    }
                });
    }
}
