/*
 * Parses reply JSON into BaseResponse with Gson and checks how isSuccess and getMessage read it. A
 * reply succeeds with code 10000 or status 1. A status present is decisive even beside a success
 * code, and each outcome has a default message unless the reply carries one.
 */
package com.garredor.core;

import com.garredor.AppTest;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rule under every job: the reply's success and message. */
public class CoreTest extends AppTest {

    private static BaseResponse reply(String json) {
        return new Gson().fromJson(json, BaseResponse.class);
    }

    @Test
    public void successIsCode10000Or1AndStatusWinsOverCode() {
        assertTrue(reply("{\"code\":10000}").isSuccess());
        assertTrue(reply("{\"status\":1}").isSuccess());
        // Status 10014 makes the reply fail, although code 10000 alone would succeed.
        assertFalse(reply("{\"status\":10014,\"code\":10000}").isSuccess());
        assertEquals("操作成功", reply("{\"code\":10000}").getMessage());
        assertEquals("操作失败", reply("{\"code\":20010}").getMessage());
        assertEquals("服务器说明", reply("{\"code\":20010,\"message\":\"服务器说明\"}").getMessage());
    }
}
