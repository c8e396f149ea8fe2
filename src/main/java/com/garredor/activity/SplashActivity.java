/*
 * Splash screen that plays a cached ad video, or shows a cached ad image, from the app's files
 * directory, then counts down and leaves for the main flow. A Handler drives the timing: the first
 * tick comes after 3 seconds, and with ads each tick lowers second and reschedules itself one
 * second later until it reaches zero. Leaving goes through goMain, which on first start shows a
 * non-cancelable consent dialog and moves on only once it is accepted; then2Main picks
 * MainActivity or TutorialActivity from a stored flag. Pending ticks are removed on skip, on the
 * ad click and in onDestroy.
 */
package com.garredor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cc.base.BaseActivity;
import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.main.TutorialActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.YSActivity;
import com.garredor.utils.ExpoMgr;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    /**
     * 倒计时/跳转首页消息
     */
    private final int WHAT_LAUNCH_MAIN = 1;
    /**
     * Countdown value; 6 also marks the first tick, the only one that may start the video.
     */
    private int second = 6;
    @BindView(R.id.tv_splash_time_down_btn)
    TextView tvTimeDownBtn;
    @BindView(R.id.imageView)
    ImageView ivAdv;// 广告图
    @BindView(R.id.videoView)
    VideoView videoView;
    /**
     * Set by the video's onPrepared listener; gates both starting and stopping playback.
     */
    private boolean videoPrepared = false;
    /**
     * True only when neither a non-empty video file nor a non-empty image file exists; then the
     * first tick jumps straight to goMain.
     */
    private boolean mNoAds = false;

    @Override
    protected boolean needChangeStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initNaviHeadView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        // Hidden until the first tick, so the skip button appears only once the countdown starts.
        tvTimeDownBtn.setVisibility(View.GONE);
        // First tick after 3000 ms, whether or not ads exist.
        mHandler.sendEmptyMessageDelayed(WHAT_LAUNCH_MAIN, 3000);
        String videoFileName = String.format("%s/adv_video.mp4", EXApp.getEXApp().getFilesDir().getPath());
        boolean showVideo = false;
        File file = new File(videoFileName);
        // A zero-length file counts as absent.
        if (file.exists() && file.length() > 0) {
            showVideo = true;
            videoView.setVideoPath(videoFileName);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    videoPrepared = true;
                }
            });
        }
        // The image is consulted only when there is no video. An image file that exists but fails
        // to decode leaves mNoAds false, so the countdown still runs.
        if (!showVideo) {
            String imageFileName = String.format("%s/adv_image.jpg", EXApp.getEXApp().getFilesDir().getPath());
            file = new File(imageFileName);
            if (file.exists() && file.length() > 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFileName);
                if (bitmap != null) {
                    ivAdv.setImageBitmap(bitmap);
                }
            } else {
                //没有广告资源
                mNoAds = true;
            }
        }

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_LAUNCH_MAIN:
                    if (mNoAds) {
                        goMain();
                    } else {
                        // The video starts only on the first tick and only if already prepared; if
                        // it prepares later, it is never started here.
                        if (second == 6 && videoPrepared) {
                            ivAdv.setVisibility(View.GONE);
                            videoView.start();
                        }
                        tvTimeDownBtn.setVisibility(View.VISIBLE);
                        // Trace: ticks at 3, 4, 5, 6, 7 and 8 seconds set second to 5, 4, 3, 2, 1,
                        // 0; the label shows each value, and at 0 goMain runs, so ads stay about 8
                        // seconds.
                        second--;
                        tvTimeDownBtn.setText(String.format("%ds | 关闭", second));
                        if (second == 0) {
                            goMain();
                        } else {
                            mHandler.sendEmptyMessageDelayed(WHAT_LAUNCH_MAIN, 1000);
                        }
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.tv_splash_time_down_btn, R.id.imageView, R.id.fl_splash})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_splash_time_down_btn:
                // Removing the queued tick keeps the countdown from calling goMain a second time.
                mHandler.removeMessages(WHAT_LAUNCH_MAIN);
                goMain();
                break;
            case R.id.imageView:
            case R.id.fl_splash:
                // Clicking the ad or the background acts only when the tutorial flag is set; it
                // opens the web page, stops the video and finishes, without passing through goMain
                // or the consent dialog.
                if (ExpoMgr.getInstance().getAppTutorial()) {
                    String url = "https://m.expo-host.example/";
                    if (!TextUtils.isEmpty(url)) {
                        if (mHandler.hasMessages(WHAT_LAUNCH_MAIN)) {
                            mHandler.removeMessages(WHAT_LAUNCH_MAIN);
                        }
                        WebViewActivity.openUrl(this, "示例制药在线", url);
                        finishVideo();
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * stopPlayback is called only once the player has prepared; otherwise nothing happens.
     */
    private void finishVideo() {
        if (videoPrepared) {
            videoView.stopPlayback();
        }
    }

    /**
     * 跳转会主页
     */
    protected void goMain() {
        finishVideo();
        // The first-start flag stays false until the consent dialog's OK stores true, so the
        // dialog appears on each launch until accepted.
        if (!ExpoMgr.getInstance().getFirstStart()) {
            showYS();
        } else {
            then2Main();
        }
    }

    private Dialog mYSDialg;
    private Dialog mYSDialogPre;

    /**
     * Builds the consent dialog with three links that open YSActivity with a url and a title, plus
     * Cancel and OK buttons; setCancelable(false) keeps Back and outside taps from dismissing it.
     */
    private void showYS() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_ys, null);
        TextView tvTK = view.findViewById(R.id.textview_tk);

        tvTK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, YSActivity.class);
                intent.putExtra("url", "https://app.expo-host.example/tk.html");
                intent.putExtra("title", "服务条款");
                startActivity(intent);
            }
        });
        TextView tvYS = view.findViewById(R.id.textview_ys);

        tvYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, YSActivity.class);
                intent.putExtra("url", "https://app.expo-host.example/ys.html");
                intent.putExtra("title", "隐私声明");
                startActivity(intent);
            }
        });
        TextView tvMob = view.findViewById(R.id.textview_mob);

        tvMob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashActivity.this, YSActivity.class);
                intent.putExtra("url", "http://www.mob.com/about/policy");
                intent.putExtra("title", "MobTech隐私协议");
                startActivity(intent);
            }
        });
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel swaps this dialog for the reminder dialog, creating it once and reusing
                // it afterwards.
                mYSDialg.dismiss();
                if (mYSDialogPre != null) {
                    mYSDialogPre.show();
                } else {
                    showAlert();
                }
            }
        });
        TextView tvOK = view.findViewById(R.id.btn_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persisting the flag before navigating means later launches go straight to
                // then2Main.
                ExpoMgr.getInstance().setFirstStart(true);
                then2Main();
            }
        });

        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_corner_shade_no_border_white_bg_style);
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        double width = 0.85;
        //动态设置宽高
        if (d.getWidth() < 600) {
            width = 0.9;
        }
        // Width is a fraction of the display width in pixels: under 600 px it uses 0.9 (540 gives
        // 486), otherwise 0.85 (1080 gives 918).
        p.width = (int) (d.getWidth() * width);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        dialog.show();
        // Kept so Cancel can dismiss it and the reminder's OK can show it again.
        mYSDialg = dialog;
    }

    private AlertDialog mAlertDialog;

    /**
     * Reminder shown after Cancel; its OK brings the consent dialog back, so the only way forward
     * is accepting.
     */
    private void showAlert() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_ys_pre, null);
        TextView tvOK = view.findViewById(R.id.btn_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYSDialg != null) {
                    mYSDialg.show();
                }
            }
        });

        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_corner_shade_no_border_white_bg_style);
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        double width = 0.7;
        //动态设置宽高
        if (d.getWidth() < 600) {
            width = d.getWidth();
        }
        // The dialog ends up 70% of the display width, e.g. 1080 px gives 756.
        p.width = (int) (d.getWidth() * 0.7);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        dialog.show();
        // Stored so a later Cancel reuses this dialog instead of inflating another.
        mYSDialogPre = dialog;
    }

    private void then2Main() {
        // A set tutorial flag goes to MainActivity, otherwise TutorialActivity; finish() removes
        // the splash from the back stack.
        Class target = ExpoMgr.getInstance().getAppTutorial() ? MainActivity.class : TutorialActivity.class;
        Intent intent = new Intent(mActivity, target);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops queued ticks so the handler does not call goMain after the activity is gone.
        if (mHandler.hasMessages(WHAT_LAUNCH_MAIN)) {
            mHandler.removeMessages(WHAT_LAUNCH_MAIN);
        }
        super.onDestroy();
    }
}
