/*
 * Base screen for entering a verification code. A subclass hands over its send button and phone
 * field through initVerifyCodeView. Tapping the button validates the number, asks the API to send
 * a code, and on success starts a one-second countdown that disables the button. The countdown
 * state lives in the timer, the single task instance and currentWaitSecond, and onDestroy cancels
 * the timer.
 */
package com.garredor.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.R;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;

import java.util.Timer;
import java.util.TimerTask;

public abstract class VerifyCodeActivity extends BaseActivity {

  private TextView btnVerifyCodeSend;
  private EditText mobileEt;
  private int fetchBtnNormalColor;
  private int fetchBtnDisableColor;

  /**
   * Created on the first successful send only. Later sends reset currentWaitSecond and let the
   * running timer continue, since one TimerTask cannot be scheduled twice.
   */
  private Timer timer; // 倒计时
  private final int WAIT_SECOND = 60; // 倒计时周期
  private int currentWaitSecond = WAIT_SECOND; // 当前剩余时间

  protected String getMobile() {
    return mobileEt.getText().toString();
  }

  /**
   * Must be called before the button is used, because getMobile and the countdown read the fields
   * set here. The colors are stored as resource ids and resolved on every tick.
   */
  protected void initVerifyCodeView(TextView verifyBtn, EditText mobileEt) {
    this.btnVerifyCodeSend = verifyBtn;
    this.mobileEt = mobileEt;
    this.fetchBtnNormalColor = R.color.app_color;
    this.fetchBtnDisableColor = R.color.gray;
    btnVerifyCodeSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getValidCode();
      }
    });
  }

  // 我们定义一个执行倒计时的TimerTask
  TimerTask task = new TimerTask() {
    @Override
    public void run() {
      // 在子线程中执行了，需要在主线程进行更新倒计时的
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Worked trace: after a send the value is 60, and the first tick shows 重发(59s). The
          // sixtieth tick drops it to 0, which the next check catches in the same run, so the
          // button is restored at once. From then on, every tick reapplies the normal state.
          if (currentWaitSecond > 0) {
            currentWaitSecond--;
            btnVerifyCodeSend.setTextColor(
                AppUtil.getColorStateList(mActivity, fetchBtnDisableColor));
            btnVerifyCodeSend.setText(String.format("重发(%ds)", currentWaitSecond));
            btnVerifyCodeSend.setEnabled(false);
          }
          if (currentWaitSecond == 0) {
            //到了最后时间，恢复默认状态
            btnVerifyCodeSend.setTextColor(
                AppUtil.getColorStateList(mActivity, fetchBtnNormalColor));
            btnVerifyCodeSend.setText("获取验证码");
            btnVerifyCodeSend.setEnabled(true);
          }
        }
      });
    }
  };

  protected void getValidCode() {
    //发送验证码前的判断
    if (TextUtils.isEmpty(getMobile())) {
      toasty("请输入手机号");
      return;
    }

    // Only an 11-character number passes. Other lengths and empty input show a toast and make no
    // request.
    if (getMobile().length() != 11) {
      toasty("手机号格式错误");
      return;
    }

    showDialog();
    ApiManager.getInstance()
        .getApiService()
        .sendVerifyCode(getMobile())
        .compose(RxUtil.<BaseResponse>applySchedulers())
        .subscribe(new ApiSubscriberCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse data) {
            closeDialog();
            // 发送验证码请求成功
            if (data.isSuccess()) {
              toasty("验证码已发送,请注意查收");
              currentWaitSecond = WAIT_SECOND;
              if (timer == null) {
                timer = new Timer();
                timer.schedule(task, 1000, 1000);
              }
            } else {
              toasty(data.getMessage());
            }
          }

          @Override
          public void onFailure(Throwable e) {
            closeDialog();
            toasty("获取验证码出错: " + e.getLocalizedMessage());
          }
        });
  }

  @Override
  protected void onDestroy() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    super.onDestroy();
  }
}
