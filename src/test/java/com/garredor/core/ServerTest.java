package com.garredor.core;

import com.garredor.AppTest;
import com.garredor.bean.entity.Article;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's own ApiManager, pointed at the stand-in server by expo.server. */
public class ServerTest extends AppTest {

    @Test
    public void registerWithTheIssuedCodeThenLogIn() {
        ApiService api = ApiManager.getInstance().getApiService();
        String phone = "13700000077";
        assertTrue(api.sendVerifyCode(phone).blockingFirst().isSuccess());
        String code = server.store().verifyCode(phone);
        assertNotNull(code);
        BaseResponse wrongCode = api.register(phone, "Expo2026a", code.equals("000000") ? "111111" : "000000").blockingFirst();
        assertEquals(10011, wrongCode.getCode());
        assertTrue(api.register(phone, "Expo2026a", code).blockingFirst().isSuccess());
        assertTrue(api.login(phone, "Expo2026a").blockingFirst().isSuccess());
        BaseResponse wrong = api.login(phone, "Expo2026b").blockingFirst();
        assertFalse(wrong.isSuccess());
        assertEquals("密码错误", wrong.getMessage());
        assertEquals(10013, api.login("13700000078", "Expo2026a").blockingFirst().getCode());
    }

    @Test
    public void aListComesInPages() {
        ApiService api = ApiManager.getInstance().getApiService();
        List<Article> first = api.queryActivity("", 0, 2).blockingFirst().getData();
        List<Article> second = api.queryActivity("", 1, 2).blockingFirst().getData();
        assertEquals(2, first.size());
        assertFalse(second.isEmpty());
        for (Article a : second) {
            for (Article b : first) {
                assertFalse(a.getId() == b.getId());
            }
        }
    }
}
