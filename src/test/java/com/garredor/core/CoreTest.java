package com.garredor.core;

import android.os.Looper;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.AppTest;
import com.garredor.bean.entity.LoginUser;
import com.garredor.utils.LoginUserMgr;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under every job: the reply's success and message, the login state, the reply hand-over. */
public class CoreTest extends AppTest {

    private static BaseResponse reply(String json) {
        return new Gson().fromJson(json, BaseResponse.class);
    }

    @Test
    public void successIsCode10000Or1AndStatusWinsOverCode() {
        assertTrue(reply("{\"code\":10000}").isSuccess());
        assertTrue(reply("{\"status\":1}").isSuccess());
        assertFalse(reply("{\"status\":10014,\"code\":10000}").isSuccess());
        assertEquals("操作成功", reply("{\"code\":10000}").getMessage());
        assertEquals("操作失败", reply("{\"code\":20010}").getMessage());
        assertEquals("服务器说明", reply("{\"code\":20010,\"message\":\"服务器说明\"}").getMessage());
    }

    @Test
    public void knownCodesMapToTheirMessages() {
        String[][] cases = {{"10001", "网络繁忙，请重试"}, {"10010", "验证码已过期"}, {"10011", "验证码错误"},
                {"10012", "手机号已被注册"}, {"10013", "用户不存在"}, {"10014", "密码错误"},
                {"10015", "请勿频繁发送短信"}, {"10016", "手机号不能为空"}, {"30001", "请勿重复下单"}};
        for (String[] c : cases) {
            assertEquals(c[1], reply("{\"code\":" + c[0] + ",\"message\":\"x\"}").getMessage());
        }
    }

    @Test
    public void loginStateIsKeptAndClearedThroughPreferences() {
        LoginUserMgr mgr = LoginUserMgr.getInstance();
        mgr.userLogout();
        assertFalse(mgr.isLogin());
        mgr.setLoginUser(new Gson().fromJson("{\"uid\":7}", LoginUser.class));
        mgr.setBhUserId("b7");
        mgr.setIdentify(2);
        assertTrue(mgr.isLogin());
        assertEquals(7, mgr.getLoginUserId());
        assertTrue(mgr.isGYS());
        assertFalse(mgr.isSpecialIdentity());
        mgr.setIdentify(3);
        assertTrue(mgr.isSpecialIdentity());
        mgr.userLogout();
        assertFalse(mgr.isLogin());
        assertFalse(mgr.isGYS());
        assertNull(mgr.getBhUserId());
        assertEquals(1, mgr.getIdentify());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void replyGoesToOnSuccessAndErrorToOnFailureOnTheMainThread() throws Exception {
        final List<Object> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        ApiSubscriberCallBack<String> callBack = new ApiSubscriberCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                got.add(s);
                threads.add(Thread.currentThread());
            }

            @Override
            public void onFailure(Throwable e) {
                got.add(e);
                threads.add(Thread.currentThread());
            }
        };
        Flowable.just("reply").compose(RxUtil.<String>applySchedulers()).subscribe(callBack);
        final IOException error = new IOException("down");
        Flowable.<String>error(error).compose(RxUtil.<String>applySchedulers()).subscribe(new ApiSubscriberCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                got.add("unexpected " + s);
            }

            @Override
            public void onFailure(Throwable e) {
                got.add(e);
                threads.add(Thread.currentThread());
            }
        });
        waitFor(() -> got.size() == 2);
        assertTrue(got.contains("reply"));
        assertTrue(got.contains(error));
        for (Thread t : threads) {
            assertSame(Looper.getMainLooper().getThread(), t);
        }
    }
}
