package com.garredor.user;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.garredor.AppTest;
import com.garredor.R;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.main.MyFragment;
import com.garredor.activity.user.BindEmailActivity;
import com.garredor.activity.user.RegActivity;
import com.garredor.activity.user.VerifyCodeActivity;
import com.garredor.utils.LoginUserMgr;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/** Helpers of the user-account tests: the My tab, typing, registering and the SMS code. */
public abstract class UserTest extends AppTest {

    /**
     * Runs before each test in every subclass.
     */
    @Before
    public void loggedOut() {
        LoginUserMgr.getInstance().setGiftChecked(true);
    }

    /** Clicks, then returns the next toast. */
    static String clickToast(Activity a, int id) throws Exception {
        // The count is taken before the click, so a toast already shown is not returned; only a
        // newer one ends the wait.
        int count = ShadowToast.shownToastCount();
        click(a, id);
        await(() -> ShadowToast.shownToastCount() > count);
        return toast();
    }

    /** Types into several fields: id, text, id, text... */
    static void fill(Activity a, Object... idsAndTexts) {
        // Pairs are read in order, so an odd count throws ArrayIndexOutOfBoundsException; a pair
        // of the wrong types throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) type(a, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
    }

    static MainActivity myTab() {
        MainActivity main = start(MainActivity.class, null);
        // The fifth child (index 4) of the tab layout.
        click(((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(4));
        return main;
    }

    /** Clicks the My tab's grid entry with this title. */
    static void clickMyItem(MainActivity main, String title) throws Exception {
        tap(fragment(main, MyFragment.class).getView().findViewById(R.id.recyclerview), title);
    }

    /** Registers a new account on the register screen. */
    static void register(String phone, String password) throws Exception {
        RegActivity reg = start(RegActivity.class, null);
        type(reg, R.id.et_reg_mobile, phone);
        // The code must be fetched after the phone is typed and before the form is submitted.
        type(reg, R.id.et_reg_verify_code, sendCode(reg, phone));
        type(reg, R.id.et_reg_password, password);
        click(reg, R.id.btn_reg_confirm);
        // The screen finishing is the sign that registration was accepted.
        await(reg::isFinishing);
    }

    /** A new app account, logged in, bound to a new B2B account on the bind screen. */
    static BindEmailActivity boundNewUser(String phone) throws Exception {
        // The same password serves the app login and the bound account.
        register(phone, "Bind2020a");
        login(phone, "Bind2020a");
        BindEmailActivity bind = start(BindEmailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BindEmailActivity.class).putExtra("isOldClient", false));
        type(bind, R.id.et_user_email, "p" + phone + "@example.com");
        type(bind, R.id.et_user_password, "Bind2020a");
        click(bind, R.id.btn_user_email_bind_submit);
        await(bind::isFinishing);
        return bind;
    }

    /**
     * Sends the SMS code and returns the code the server issued. The screen's countdown runs on a
     * java.util.Timer thread, which Robolectric's clock can't move: a stopped Timer is put in its
     * place, so that the test ticks the countdown itself (tick).
     */
    static String sendCode(VerifyCodeActivity a, String phone) throws Exception {
        // The timer is swapped in before the click that starts the countdown. A cancelled Timer
        // never runs a task, so only tick() moves the countdown.
        Timer stopped = new Timer(true);
        stopped.cancel();
        field("timer").set(a, stopped);
        // The old code is read first, so a code left from an earlier send is not taken as new.
        String before = server.store().verifyCode(phone);
        // Any other toast fails the test, with that toast's text as the message.
        if (!"验证码已发送,请注意查收".equals(clickToast(a, R.id.tv_fetch_verify_code_btn))) {
            throw new AssertionError(toast());
        }
        String code = server.store().verifyCode(phone);
        // Null means the server stored no code; an unchanged code means none was issued.
        if (code == null || code.equals(before)) throw new AssertionError("no new code");
        return code;
    }

    /** One second of the code countdown. */
    static void tick(VerifyCodeActivity a) throws Exception {
        ((TimerTask) field("task").get(a)).run();
    }

    private static Field field(String name) throws Exception {
        // getDeclaredField sees only fields declared on VerifyCodeActivity itself. It also works
        // on subclass instances such as RegActivity. setAccessible is needed for private fields.
        Field f = VerifyCodeActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
