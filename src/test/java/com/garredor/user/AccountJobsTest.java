/*
 * Robolectric tests run the account jobs from end to end against the server from UserTest,
 * checking both what the screens show and what the server's store holds afterwards. user and
 * account scan the store's users and B2B accounts for a phone or e-mail, and pick answers a
 * ListPickerActivity with a chosen row. A screen opened for a result is started by hand from the
 * recorded Intent, and its result code and Intent are fed back to the caller with receiveResult.
 * Most tests first set up state with the register, login or boundNewUser helpers, then drive the
 * screen under test.
 */
package com.garredor.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.garredor.R;
import com.garredor.activity.b2b.ListPickerActivity;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.BindEmailActivity;
import com.garredor.activity.user.BindEmailTypeActivity;
import com.garredor.activity.user.CountrySelectActivity;
import com.garredor.activity.user.ForgotPwdActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.LogoffActivity;
import com.garredor.activity.user.RegActivity;
import com.garredor.activity.user.UserProfileActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.sys.SetActivity;
import com.garredor.bean.entity.Glossary;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset password, bind by email, profile, log out, close the account, settings. */
public class AccountJobsTest extends UserTest {

    /**
     * Linear scan that returns the first user whose phone matches, or null if none does;
     * closeTheAccount relies on the null.
     */
    private static JsonObject user(String phone) {
        for (JsonObject u : server.store().users()) if (u.get("phone").getAsString().equals(phone)) return u;
        return null;
    }

    @Test
    public void logInFromTheMyTab() throws Exception {
        MainActivity main = myTab();
        assertEquals("游客 >", text(main, R.id.tv_user_name));
        // A logged-out user's name label leads to the login screen; once logged in, the same label
        // leads to settings.
        click(main, R.id.tv_user_name);
        LoginActivity login = next(main, LoginActivity.class);
        fill(login, R.id.et_login_mobile, "13900000002", R.id.et_login_password, "Expo2020b");
        assertEquals("登录成功", clickToast(login, R.id.btn_login));
        // Login finishes after the server replies, so the test polls instead of checking at once.
        await(login::isFinishing);
        LoginUserMgr user = LoginUserMgr.getInstance();
        // The id, B2B user id and supplier flag come from the server's row for this phone, so they
        // show that the reply was stored, not the typed text.
        assertEquals(2, user.getLoginUserId());
        assertEquals("13900000002", user.getUsername());
        assertEquals("3001", user.getBhUserId());
        assertTrue(user.isGYS());
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_go_reg_btn);
        RegActivity reg = next(login, RegActivity.class);
        type(reg, R.id.et_reg_mobile, "13711000003");
        // sendCode requests a code for the phone and returns it, and fill then types it next to
        // the password.
        fill(reg, R.id.et_reg_verify_code, sendCode(reg, "13711000003"), R.id.et_reg_password, "Reg2020ab");
        assertEquals("注册成功", clickToast(reg, R.id.btn_reg_confirm));
        // The new user's store row holds the password exactly as typed.
        assertEquals("Reg2020ab", user("13711000003").get("password").getAsString());
    }

    @Test
    public void resetPasswordFromTheLoginScreen() throws Exception {
        // The account has to exist on the server before its password can be reset.
        register("13711000004", "Old2020ab");
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_mobile, "13711000004");
        // The forgot link opens its screen for a result, and the recorded Intent carries the typed
        // mobile, which is why the field shows it prefilled.
        click(login, R.id.tv_forgot_pwd_btn);
        Intent sent = shadowOf(login).getNextStartedActivityForResult().intent;
        ForgotPwdActivity forgot = start(ForgotPwdActivity.class, sent);
        assertEquals("13711000004", text(forgot, R.id.et_forgot_pwd_mobile));
        fill(forgot, R.id.et_forgot_pwd_verify_code, sendCode(forgot, "13711000004"),
                R.id.et_forgot_pwd_password, "New2020ab");
        assertEquals("密码修改成功", clickToast(forgot, R.id.btn_forgot_pwd_confirm));
        assertEquals("New2020ab", user("13711000004").get("password").getAsString());
        // the mobile comes back to the login screen
        type(login, R.id.et_login_mobile, "");
        shadowOf(login).receiveResult(sent, shadowOf(forgot).getResultCode(), shadowOf(forgot).getResultIntent());
        assertEquals("13711000004", text(login, R.id.et_login_mobile));
    }

    @Test
    public void logOutInSettings() throws Exception {
        login("13900000001", "Expo2020a");
        MainActivity main = myTab();
        // Logged in, the name label opens settings instead of login.
        click(main, R.id.tv_user_name);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.btn_set_logout);
        Dialog confirm = latestDialog();
        assertEquals("确认要退出？", text(confirm.findViewById(R.id.cc_tv_alert_msg)));
        click(confirm.findViewById(R.id.cc_tv_alert_confirm));
        assertFalse(LoginUserMgr.getInstance().isLogin());
        // Logging out also clears the B2B user id, not only the login flag.
        assertNull(LoginUserMgr.getInstance().getBhUserId());
        next(set, LoginActivity.class);
    }

    @Test
    public void closeTheAccount() throws Exception {
        register("13711000008", "Close2020a");
        login("13711000008", "Close2020a");
        SetActivity set = start(SetActivity.class, null);
        click(set, R.id.btn_set_logoff);
        LogoffActivity logoff = next(set, LogoffActivity.class);
        // The account closing screen reuses the registration form's field ids.
        type(logoff, R.id.et_reg_mobile, "13711000008");
        fill(logoff, R.id.et_reg_verify_code, sendCode(logoff, "13711000008"), R.id.et_content, "不再使用");
        assertEquals("注销成功", clickToast(logoff, R.id.btn_logff));
        // Closing deletes the user's row, and the stated reason is kept as the newest logoff
        // entry.
        assertNull(user("13711000008"));
        assertEquals("不再使用", server.store().logoffs().get(server.store().logoffs().size() - 1).get("content").getAsString());
        assertFalse(LoginUserMgr.getInstance().isLogin());
        next(logoff, LoginActivity.class);
    }

    @Test
    public void settings() throws Exception {
        SetActivity set = start(SetActivity.class, null);
        // clearing the cache takes two seconds
        click(set, R.id.btn_set_clear_cache);
        // Idling exactly two seconds lets the delayed cache clearing finish and show its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("缓存清除成功!", toast());
        click(set, R.id.btn_set_ys);
        // The privacy entry opens a web view with the page address in the "url" extra.
        assertEquals("https://app.example/ys.html", next(set, WebViewActivity.class).getIntent().getStringExtra("url"));
        click(set, R.id.btn_set_msg_notify);
        // A logged-out user tapping the message notice entry is sent to login.
        next(set, LoginActivity.class);
    }


    /**
     * Same scan as user, over the B2B accounts and keyed on e-mail.
     */
    private static JsonObject account(String email) {
        for (JsonObject a : server.store().b2bAccounts()) if (a.get("email").getAsString().equals(email)) return a;
        return null;
    }

    /** Picks a row of a picker the screen opened for a result and hands the result back. */
    private static void pick(Activity from, String row) throws Exception {
        // Takes the next started-for-result Intent, so pick must come right after the click that
        // opened the picker.
        Intent sent = shadowOf(from).getNextStartedActivityForResult().intent;
        ListPickerActivity picker = start(ListPickerActivity.class, sent);
        tap(picker.findViewById(R.id.recyclerview), row);
        // The picker's own result code and Intent go back to the caller, as a real return would
        // deliver them.
        shadowOf(from).receiveResult(sent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void bindTheOldB2BAccountAtTheFavouritesGate() throws Exception {
        register("13711000005", "Bind2020a");
        login("13711000005", "Bind2020a");
        MainActivity main = myTab();
        // For a bound user this button opens favourites (see MoreJobsTest); this user has not
        // bound yet, so it asks for the binding type first.
        click(main, R.id.navi_left_img_btn);
        BindEmailTypeActivity kind = next(main, BindEmailTypeActivity.class);
        click(kind, R.id.tv_bind_email_old_type_btn);
        BindEmailActivity bind = next(kind, BindEmailActivity.class);
        assertEquals("13711000005", text(bind, R.id.et_user_mobile));
        // On the old-customer path the password label asks for the PC login password.
        assertEquals("PC登录密码: ", text(bind, R.id.tv_user_password_title));
        fill(bind, R.id.et_user_email, "old.client@example.com", R.id.et_user_password, "OldPc2019");
        click(bind, R.id.btn_user_email_bind_submit);
        await(bind::isFinishing);
        // After binding, the B2B user id is the old account's, and the stored B2B password is the
        // one typed on the form.
        assertEquals("2002", LoginUserMgr.getInstance().getBhUserId());
        assertEquals("OldPc2019", LoginUserMgr.getInstance().getBhPassword());
        // Binding also closes the type chooser, so going back does not land on it again.
        assertTrue(kind.isFinishing());
        UserProfileActivity profile = next(bind, UserProfileActivity.class);
        assertEquals("完善信息", text(profile, R.id.navi_title_txt));
        // The profile fields load from the bound account after a server call, so the name is
        // polled for.
        await(() -> text(profile, R.id.et_user_name).equals("吴旧客"));
    }

    @Test
    public void editTheProfile() throws Exception {
        // boundNewUser returns the screen from which the profile page is opened.
        UserProfileActivity profile = next(boundNewUser("13711000006"), UserProfileActivity.class);
        fill(profile, R.id.et_user_name, "吴样例", R.id.et_user_company_name, "样例药业",
                R.id.et_user_company_address, "样例路 6 号", R.id.et_user_phone_number, "50006666");
        click(profile, R.id.layout_user_gender);
        pick(profile, "小姐");
        assertEquals("小姐", text(profile, R.id.tv_user_gender));
        // the country list comes from assets/country.txt
        click(profile, R.id.layout_user_company_country);
        // The country screen is a CountrySelectActivity with a ListView, not a ListPickerActivity,
        // so pick cannot serve it.
        Intent sent = shadowOf(profile).getNextStartedActivityForResult().intent;
        CountrySelectActivity countries = start(CountrySelectActivity.class, sent);
        ListView list = countries.findViewById(R.id.contacts_list);
        int china = 0;
        while (!((Glossary) list.getAdapter().getItem(china)).getName().equals("中国")) china++;
        // Only the position is given; the view is null and the id is 0.
        list.performItemClick(null, china, 0);
        shadowOf(profile).receiveResult(sent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("中国", text(profile, R.id.tv_user_company_country));
        // China asks for the province and the city (assets/city.txt)
        assertEquals("请填入所有星号字段", clickToast(profile, R.id.btn_user_profile_submit));
        // Province and city pickers are answered like gender, through pick.
        click(profile, R.id.layout_user_company_province);
        pick(profile, "上海");
        click(profile, R.id.layout_user_company_city);
        pick(profile, "浦东新区");
        assertEquals("上海", text(profile, R.id.tv_user_company_province));
        assertEquals("浦东新区", text(profile, R.id.tv_user_company_city));
        assertEquals("保存成功", clickToast(profile, R.id.btn_user_profile_submit));
        // The account is looked up by the e-mail boundNewUser bound for this phone.
        JsonObject info = account("p13711000006@example.com").getAsJsonObject("info");
        assertEquals("吴样例", info.get("username").getAsString());
        // The store holds the ids the pickers returned, not the names shown: 49 for the chosen
        // country, 25 for the province and 1 for the city.
        assertEquals("1", info.get("gender").getAsString());
        assertEquals("49", info.get("country").getAsString());
        assertEquals("25", info.get("province").getAsString());
        assertEquals("1", info.get("city").getAsString());
        assertEquals("50006666", info.get("telephone").getAsString());
    }
}
