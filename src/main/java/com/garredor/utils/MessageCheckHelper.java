package com.garredor.utils;

import android.text.TextUtils;

import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.bean.entity.B2BEnquiries;
import com.garredor.bean.entity.ExpoMessage;
import com.garredor.bean.entity.SysMessage;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageCheckHelper {
    private boolean hasNewMessage;
    private boolean isInitialized;

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public MessageChangedListener getListener() {
        return listener;
    }

    public void setListener(MessageChangedListener listener) {
        this.listener = listener;
    }

    private MessageChangedListener listener;


    public interface MessageChangedListener {
        void messageStatusChanged(boolean hasNewMessage);
    }

    private static MessageCheckHelper s_inst = new MessageCheckHelper();

    public static MessageCheckHelper getInst() {
        return s_inst;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public void doCheck() {
        checkMessage();
    }

    private void checkMessage() {

        if (!LoginUserMgr.getInstance().isLogin())
            return;
        if (TextUtils.isEmpty(LoginUserMgr.getInstance().getBhUserId()))
            return;

        //first check expo message
        ApiSubscriberCallBack expoCallBack = new ApiSubscriberCallBack<BaseResponse<List<ExpoMessage>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ExpoMessage>> model) {

                if (model.isSuccess()) {
                    updateExpoMessage(model.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };

        ApiManager.getInstance().getApiService()
                .getExpoMessage(LoginUserMgr.getInstance().getLoginUserId())
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(expoCallBack);

        //check b2b message
        ApiSubscriberCallBack b2bCallBack = new ApiSubscriberCallBack<BaseResponse<List<B2BEnquiries>>>() {
            @Override
            public void onSuccess(BaseResponse<List<B2BEnquiries>> model) {
                if (model.isSuccess()) {
                    updateB2BMessage(model.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        ApiManager.getInstance().getCPhIApiService()
                .getEnquiries(LoginUserMgr.getInstance().getBhUserId(), 0, 20)
                .compose(RxUtil.applySchedulers())
                .subscribe(b2bCallBack);

        //last check expo system message
        ApiSubscriberCallBack sysCallBack = new ApiSubscriberCallBack<BaseResponse<List<SysMessage>>>() {

            @Override
            public void onSuccess(BaseResponse<List<SysMessage>> model) {

                if (model.isSuccess()) {
                    updateSysMessage(model.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        ApiManager.getInstance().getApiService()
                .getSysMessage(LoginUserMgr.getInstance().getIdentify())
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(sysCallBack);
    }

    private void updateExpoMessage(List<ExpoMessage> expoMessages) {


        boolean newStatus = false;
        if (expoMessages != null && expoMessages.size() > 0) {
            List<Integer> savedIds = LoginUserMgr.getInstance().getExpomessageIds();

            if (savedIds == null || savedIds.size() == 0) {
                newStatus = true;
            }

            for (ExpoMessage message : expoMessages) {

                Integer messageId = message.getRid();
                if (savedIds != null && !savedIds.contains(messageId)) {
                    newStatus = true;
                    break;
                }
            }


            if (newStatus) {
                hasNewMessage = true;
                notifyListener();
            }
        }

    }

    private void updateB2BMessage(List<B2BEnquiries> b2BEnquiries) {
        boolean newStatus = false;
        if (b2BEnquiries != null && b2BEnquiries.size() > 0) {
            List<Integer> savedIds = LoginUserMgr.getInstance().getB2BmessageIds();
            if (savedIds == null || savedIds.size() == 0) {
                newStatus = true;
            }

            for (B2BEnquiries message : b2BEnquiries) {
                Integer messageId = Integer.valueOf(message.getItemid());
                if (savedIds != null && !savedIds.contains(messageId)) {
                    newStatus = true;
                    break;
                }
            }

            if (newStatus) {
                hasNewMessage = true;
                notifyListener();
            }
        }

    }

    private void updateSysMessage(List<SysMessage> sysMessages) {

        isInitialized = true;

        boolean newStatus = false;
        if (sysMessages != null && sysMessages.size() > 0) {

            List<Integer> savedIds = LoginUserMgr.getInstance().getSysmessages();
            if (savedIds == null || savedIds.size() == 0) {
                newStatus = true;
            }

            for (SysMessage message : sysMessages) {
                Integer messageId = message.getId();
                if (savedIds != null && !savedIds.contains(messageId)) {
                    newStatus = true;
                    break;
                }
            }

            if (newStatus) {
                hasNewMessage = true;
                notifyListener();
            }
        }
    }

    public void notifyListener() {
        listener.messageStatusChanged(true);
    }
}
