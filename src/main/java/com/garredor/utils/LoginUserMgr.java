package com.garredor.utils;

import com.baoyz.treasure.Treasure;
import com.cc.utils.GsonConverterFactory;
import com.garredor.EXApp;
import com.garredor.bean.entity.LoginUser;
import com.garredor.bean.entity.UserInfo;
import com.garredor.interfaces.LoginUserSp;

import java.util.List;

/**
 * 登录用户管理类
 *
 */

public class LoginUserMgr {
    private LoginUserMgr() {
        Treasure.setConverterFactory(new GsonConverterFactory());
    }

    public static LoginUserMgr getInstance() {
        return LazyHolder.loginUserManager;
    }

    private static class LazyHolder {
        private static final LoginUserMgr loginUserManager = new LoginUserMgr();
    }

    /**
     * 用户是否登录
     */
    public boolean isLogin() {
        return getLoginUserId() > 0;
    }

    /**
     * 用户是否供应商
     */
    public boolean isGYS() {
        return isLogin() && (2 == getIdentify() || 3 == getIdentify());
    }

    public boolean isSpecialIdentity() {
        return isLogin() && 3 == getIdentify();
    }

    /**
     * 获取登录用户UserId
     */
    public int getLoginUserId() {
        if (getLoginUser() == null) {
            return 0;
        }
        return getLoginUser().getUid();
    }

    private LoginUserSp loginUserSp;

    /**
     * 获取客户实体
     */
    public LoginUser getLoginUser() {
        return getLoginUserSp().getUser();
    }


    public LoginUserSp getLoginUserSp() {
        if (loginUserSp == null) {
            loginUserSp = Treasure.get(EXApp.getEXApp(), LoginUserSp.class);
        }
        return loginUserSp;
    }

    /**
     * 设置登录用户
     */
    public void setLoginUser(LoginUser loginUser) {
        getLoginUserSp().setUser(loginUser);
    }

    /**
     * 用户退出登录.
     */
    public void userLogout() {
        getLoginUserSp().removeUser();
        getLoginUserSp().removeUsername();
        getLoginUserSp().removeUserInfo();
        getLoginUserSp().removeBhUserId();
        getLoginUserSp().removeEmail();
        getLoginUserSp().removeBhPassword();
        getLoginUserSp().setIdentify(1);
    }

    public void setUsername(String username) {
        getLoginUserSp().setUsername(username);
    }

    public String getUsername() {
        return getLoginUserSp().getUsername();
    }

    public void removeUsername() {
        getLoginUserSp().removeUsername();
    }

    public UserInfo getUserInfo() {
        return getLoginUserSp().getUserInfo();
    }

    public void setUserInfo(UserInfo userInfo) {
        getLoginUserSp().setUserInfo(userInfo);
    }

    public String getBhUserId() {
        return getLoginUserSp().getBhUserId();
    }

    public void setBhUserId(String bhUserId) {
        getLoginUserSp().setBhUserId(bhUserId);
    }

    public String getEmail() {
        return getLoginUserSp().getEmail();
    }

    public void setEmail(String email) {
        getLoginUserSp().setEmail(email);
    }

    public String getBhPassword() {
        return getLoginUserSp().getBhPassword();
    }

    public void setBhPassword(String bhPassword) {
        getLoginUserSp().setBhPassword(bhPassword);
    }

    public int getIdentify() {
        return getLoginUserSp().getIdentify();
    }

    public void setIdentify(int identify) {
        getLoginUserSp().setIdentify(identify);
    }

    public boolean giftChecked() {
        return getLoginUserSp().giftChecked();
    }

    public void setGiftChecked(boolean giftChecked) {
        getLoginUserSp().setGiftChecked(giftChecked);
    }

    public List<Integer> getSysmessages() {
        return getLoginUserSp().getSysmessageIds();
    }

    public void setSysmessages(List<Integer> sysmessages) {
        getLoginUserSp().setSysmessageIds(sysmessages);
    }

    public List<Integer> getB2BmessageIds() {
        return getLoginUserSp().getB2BmessageIds();
    }

    public void setB2BmessageIds(List<Integer> b2BmessageIds) {
        getLoginUserSp().setB2BmessageIds(b2BmessageIds);
    }

    public List<Integer> getExpomessageIds() {
        return getLoginUserSp().getExpomessageIds();
    }

    public void setExpomessageIds(List<Integer> expomessageIds) {
        getLoginUserSp().setExpomessageIds(expomessageIds);
    }
}
