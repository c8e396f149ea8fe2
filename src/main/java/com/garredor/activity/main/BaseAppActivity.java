/*
 * Base activity with login and role gates that screens call before an action, plus a hook for the
 * keyboard search key. Every gate reads the shared LoginUserMgr singleton. On failure a gate
 * either opens the login or email-binding screen or shows an alert, and returns false so the
 * caller can stop.
 */
package com.garredor.activity.main;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.garredor.activity.user.BindEmailTypeActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.utils.LoginUserMgr;

public abstract class BaseAppActivity extends BaseActivity implements TextView.OnEditorActionListener {

  public void gotoValidUser(){
    forward(BindEmailTypeActivity.class);
  }

  /**
   * An empty BH user id counts as not yet validated, and the user is sent to the email-binding
   * screen.
   */
  public boolean checkUserValid(){
    if (TextUtils.isEmpty(LoginUserMgr.getInstance().getBhUserId())){
      gotoValidUser();
      return false;
    }
    return true;
  }

  /**
   * A login user id of 0 means no one is logged in.
   */
  public boolean checkLogin() {
    if (LoginUserMgr.getInstance().getLoginUserId()==0){
      gotoLogin();
      return false;
    }
    return true;
  }
  /**
   * 先检查登录，再验证买家或者供应商身份
   */
  public boolean checkBHLogin(){
    // Login is checked first, so the validation screen is only reached by logged-in users; a
    // failed login check returns false without checking validity.
    if (checkLogin()){
      return checkUserValid();
    }
    return false;
  }



  private void gotoLogin(){
    forward(LoginActivity.class);
  }

  /**
   * 检查买家身份
   * 1 检查登录状态
   * 2 如果是供应商身份则showError
   */
  public boolean checkBuyerIdentity(){
    if (!checkLogin()) return false;

    if (!LoginUserMgr.getInstance().isGYS()){
      return true;
    }

    showNotBuyerError();
    return false;
  }


  public void showNotBuyerError(){
    showAlert("买家身份才可以使用此功能");
  }

  /**
   * 检查供应商身份
   * 1 检查登录状态
   * 2 如果不是供应商身份则showError
   */
  public boolean checkGYSIdentity(){
    if (!checkLogin()) return false;

    if (LoginUserMgr.getInstance().isGYS()){
      return true;
    }

    showNotGYSError();
    return false;
  }


  public void showNotGYSError(){
    showAlert("需要提前联系客服，开通供应商账号");
  }

  /**
   * The meaning is reversed from the other gates: it returns true, after showing the supplier
   * alert, when the special identity is set.
   */
  public boolean checkSpecialIdentity() {
    boolean identity = LoginUserMgr.getInstance().isSpecialIdentity();
    if (identity) {
      showNotGYSError();
      return true;
    }
    return false;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Every editor action is reported as handled, even when it is not the search action.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      doSearch();
    }
    return true;
  }

  /**
   * Does nothing by default; subclasses override it to run their search.
   */
  protected void doSearch() {
  }
}
