/*
 * Robolectric tests cover the error and validation paths of the account screens against the server
 * from UserTest. Most steps click a submit button, read the toast, then fill the one field that
 * toast asked for, so they also pin the order in which the checks run. Server error codes noted
 * beside some assertions end up as the shown messages. Pickers are answered directly with
 * receiveResult, so no picker screen is opened.
 */
package com.garredor.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.garredor.R;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.BindEmailActivity;
import com.garredor.activity.user.ForgotPwdActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.ReportActivity;
import com.garredor.activity.user.UserProfileActivity;
import com.garredor.bean.ExpoIdName;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks the account jobs rest on: empty fields, code mapping, the code countdown, formats, gates. */
public class AccountRulesTest extends UserTest {

    @Test
    public void loginChecksEmptyFieldsAndMapsTheServerCodes() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        assertEquals("请输入手机号", clickToast(login, R.id.btn_login));
        type(login, R.id.et_login_mobile, "13900000001");
        assertEquals("请输入密码", clickToast(login, R.id.btn_login));
        type(login, R.id.et_login_password, "Wrong2020a");
        // An existing phone with the wrong password gives the password error.
        assertEquals("密码错误", clickToast(login, R.id.btn_login));          // 10014
        type(login, R.id.et_login_mobile, "13711999999");
        // Only the mobile changes here, and an unknown phone reports a missing user.
        assertEquals("用户不存在", clickToast(login, R.id.btn_login));        // 10013
    }

    @Test
    public void codeNeedsAnElevenDigitMobileAndCountsDownSixtySeconds() throws Exception {
        ForgotPwdActivity forgot = start(ForgotPwdActivity.class, null);
        assertEquals("请输入手机号", clickToast(forgot, R.id.tv_fetch_verify_code_btn));
        // Ten digits fails the format check; the next step's 11 digits passes.
        type(forgot, R.id.et_forgot_pwd_mobile, "1371100002");
        assertEquals("手机号格式错误", clickToast(forgot, R.id.tv_fetch_verify_code_btn));
        type(forgot, R.id.et_forgot_pwd_mobile, "13711000020");
        sendCode(forgot, "13711000020");
        TextView send = forgot.findViewById(R.id.tv_fetch_verify_code_btn);
        // tick moves the countdown on one second; the first tick already shows 59 seconds and
        // disables the button.
        tick(forgot);
        assertEquals("重发(59s)", send.getText().toString());
        assertFalse(send.isEnabled());
        // 58 more ticks: 59 minus 58 leaves 1 second on the label.
        for (int i = 0; i < 58; i++) tick(forgot);
        assertEquals("重发(1s)", send.getText().toString());
        // The 60th tick restores the label and enables the button again.
        tick(forgot);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void passwordRuleAndTheResetErrors() throws Exception {
        // The mobile comes in the "mobile" extra, so the form starts prefilled and the first toast
        // is about the code.
        ForgotPwdActivity forgot = start(ForgotPwdActivity.class, new Intent().putExtra("mobile", "13711000021"));
        assertEquals("请输入验证码", clickToast(forgot, R.id.btn_forgot_pwd_confirm));
        type(forgot, R.id.et_forgot_pwd_verify_code, "000000");
        assertEquals("请输入新密码", clickToast(forgot, R.id.btn_forgot_pwd_confirm));
        // Lowercase letters and digits are refused; the same password with one capital letter
        // passes the local rule.
        type(forgot, R.id.et_forgot_pwd_password, "expo2020");
        assertTrue(clickToast(forgot, R.id.btn_forgot_pwd_confirm).startsWith("密码应为8-15个"));
        type(forgot, R.id.et_forgot_pwd_password, "Expo2020");
        // With every local check passed, the request reaches the server, which knows no user for
        // this phone.
        assertEquals("用户不存在", clickToast(forgot, R.id.btn_forgot_pwd_confirm)); // 10013
    }

    @Test
    public void bindingChecksFieldsEmailFormatAndLogin() throws Exception {
        BindEmailActivity bind = start(BindEmailActivity.class, null);
        assertEquals("手机号不能为空", clickToast(bind, R.id.btn_user_email_bind_submit));
        type(bind, R.id.et_user_mobile, "13711000022");
        assertEquals("邮箱不能为空", clickToast(bind, R.id.btn_user_email_bind_submit));
        // The address lacks a domain ending, but the format is checked only once all three fields
        // are filled, so the empty password is reported first.
        type(bind, R.id.et_user_email, "buyer@example");
        assertEquals("密码不能为空", clickToast(bind, R.id.btn_user_email_bind_submit));
        type(bind, R.id.et_user_password, "Bind2020a");
        assertEquals("请输入正确的邮箱", clickToast(bind, R.id.btn_user_email_bind_submit));
        // logged out: nothing is sent
        type(bind, R.id.et_user_email, "buyer@example.com");
        // Counting toasts before and after shows that a logged-out submit shows no toast at all
        // and does not close the screen.
        int toasts = ShadowToast.shownToastCount();
        click(bind, R.id.btn_user_email_bind_submit);
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(bind.isFinishing());
        // logged in: a new-client bind with a registered e-mail shows the server's own message
        login("13900000001", "Expo2020a");
        type(bind, R.id.et_user_email, "buyer.one@mail.test");
        click(bind, R.id.btn_user_email_bind_submit);
        // The server's message arrives in a support AlertDialog, whose text sits in the platform
        // message view.
        await(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        assertEquals("该邮箱已注册，请选择老客户验证", text(latestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void gatesOfLoginAndSupplierIdentity() throws Exception {
        MainActivity main = myTab();
        // Logged out, the My tab's left button goes to login.
        click(main, R.id.navi_left_img_btn);
        next(main, LoginActivity.class);
        ReportActivity report = start(ReportActivity.class, null);
        assertEquals("请输入举报标题", clickToast(report, R.id.btn_report_submit));
        fill(report, R.id.et_report_title, "标题", R.id.et_report_content, "内容");
        // A filled report from a logged-out user leads to login instead of being sent.
        click(report, R.id.btn_report_submit);
        next(report, LoginActivity.class);
        // a buyer can't open the supplier entries
        login("13900000001", "Expo2020a");
        main = myTab();
        // For the supplier account, MoreJobsTest shows this entry opening the invoice list; for
        // this buyer it shows a dialog instead.
        clickMyItem(main, "开票信息");
        assertEquals("需要提前联系客服，开通供应商账号",
                text(latestDialog().findViewById(android.R.id.message)));
    }

    @Test
    public void profileNeedsTheStarredFieldsAndNumericPhoneParts() throws Exception {
        UserProfileActivity profile = start(UserProfileActivity.class, null);
        fill(profile, R.id.et_user_name, "名", R.id.et_user_company_name, "公司", R.id.et_user_company_address, "地址");
        assertEquals("请填入所有星号字段", clickToast(profile, R.id.btn_user_profile_submit));
        // what the two pickers hand back
        click(profile, R.id.layout_user_gender);
        // The gender picker returns an ExpoIdName under "data", while the country picker returns a
        // plain name string.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", new ExpoIdName(1, "先生")));
        click(profile, R.id.layout_user_company_country);
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", "阿富汗"));
        // A leading plus sign fails the country code check; plain digits pass it, and a fax
        // containing a hyphen then fails its own check.
        type(profile, R.id.et_user_phone_country_code, "+86");
        assertEquals("电话号码国家代码输入格式不正确", clickToast(profile, R.id.btn_user_profile_submit));
        fill(profile, R.id.et_user_phone_country_code, "86", R.id.et_user_fax, "5000-1");
        assertEquals("传真输入格式不正确", clickToast(profile, R.id.btn_user_profile_submit));
    }
}
