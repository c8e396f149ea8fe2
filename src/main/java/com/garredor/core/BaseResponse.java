/*
 * Wraps each JSON reply Gson decodes for the API interfaces: a result code, a message, the typed
 * payload and optional paging. The code may arrive in either status or code, and getMessage and
 * isSuccess both read it through getCode.
 */
package com.garredor.core;

import android.text.TextUtils;

import com.garredor.bean.meeting.Page;

public class BaseResponse<T> {
    /**
     * -1 marks status as absent. Gson keeps this initializer when the JSON has no status, so
     * getCode falls back to code.
     */
    private int status = -1;
    private int code;
    private String message;
    private T data;
    private Page page;

    public int getCode() {
        if (status != -1) {
            return status;
        }
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        // Known codes overwrite any server text before it is returned; for example, code 10014
        // always yields the fixed wrong-password message.
        switch (getCode()) {
            case 10001:
                setMessage("网络繁忙，请重试");
                break;
            case 10012:
                setMessage("手机号已被注册");
                break;
            case 10016:
                setMessage("手机号不能为空");
                break;
            case 10014:
                setMessage("密码错误");
                break;
            case 10010:
                setMessage("验证码已过期");
                break;
            case 10011:
                setMessage("验证码错误");
                break;
            case 10013:
                setMessage("用户不存在");
                break;
            case 10015:
                setMessage("请勿频繁发送短信");
                break;
            case 30001:
                setMessage("请勿重复下单");
                break;

        }
        // A null or empty message is filled with a generic success or failure text, so this method
        // never returns null.
        if (TextUtils.isEmpty(message)) {
            if (isSuccess()) {
                setMessage("操作成功");
            } else {
                setMessage("操作失败");
            }
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * For example, {"code":10000} leaves status at -1, so getCode gives 10000 and this returns
     * true; {"status":1} also succeeds.
     */
    public boolean isSuccess() {
        return (getCode() == 10000 || getCode() == 1);
    }
}
