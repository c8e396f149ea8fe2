/*
 * Declares the logged-in user's preference store: username and account strings, an int tag, a gift
 * flag, LoginUser and UserInfo objects, and three lists of viewed message ids.
 * LoginUserSp__Treasure implements it on a single private SharedPreferences file.
 */
package com.garredor.interfaces;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;
import com.garredor.bean.entity.LoginUser;
import com.garredor.bean.entity.UserInfo;

import java.util.List;

/**
 * COMMIT mode matches the implementation, where every write calls commit and so finishes before
 * returning.
 */
@Preferences(edit = Preferences.Edit.COMMIT)
public interface LoginUserSp {

    /**
     * 普通用户名
     */
    String getUsername();

    void setUsername(String username);

    @Remove
    void removeUsername();

    /**
     * 用户标签
     */
    int getIdentify();

    /**
     * Unset values read back as 0 in the implementation.
     */
    void setIdentify(int identify);

    /***
     * 用户基本信息
     */
    LoginUser getUser();

    void setUser(LoginUser user);

    @Remove
    void removeUser();

    /**
     * 用户信息
     */
    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    @Remove
    void removeUserInfo();

    /* B2B环信用户名 */
    String getBhUserId();

    void setBhUserId(String bhuserid);

    /** B2B环信账号 */
    @Remove
    void removeBhUserId();

    /* B2B环信邮箱 */
    String getEmail();

    void setEmail(String email);

    @Remove
    void removeEmail();

    /* B2B环信密码 */
    String getBhPassword();

    void setBhPassword(String password);

    @Remove
    void removeBhPassword();

    /***
     * 是否已领取礼包
     */
    boolean giftChecked();

    /***
     * 设置领取礼包状态
     */
    void setGiftChecked(boolean flag);

    /***
     * 被查看过的系统信息id
     */
    java.util.List<Integer> getSysmessageIds();
    /**
     * The id lists, identify and the gift flag have no remove method, so clear is the only way to
     * erase them.
     */
    void setSysmessageIds(java.util.List<Integer> value);
    /**
     * 被查看过的B2B信息id
     */
    java.util.List<Integer> getB2BmessageIds();
    void setB2BmessageIds(java.util.List<Integer> value);
    /**
     * 被查看过的展会信息id
     */
    java.util.List<Integer> getExpomessageIds();
    void setExpomessageIds(java.util.List<Integer> value);
    
    /** 
     * Sp清除
     * */
    @Clear
    void clear();


}
