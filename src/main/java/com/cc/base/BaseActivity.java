package com.cc.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garredor.R;

/**
 * Base of every screen. onCreate sets the layout of getLayoutResId(), binds the ButterKnife views
 * and then calls initNaviHeadView(), so a subclass's onCreate runs with its views bound.
 * The layout may include layout_navi_header, whose back button calls onNaviLeftClick and whose
 * right buttons call onNaviRightClick.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code used by requestPhonePermission; onRequestPermissionsResult reacts only to this
     * code.
     */
    public static final int REQUEST_CODE_PHONE_PERMISSION = 10000;

    protected BaseActivity mActivity;
    protected TaskManager mTaskManager = TaskManager.getInstance();

    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    protected abstract int getLayoutResId();

    /**
     * Sets the header texts, e.g. addTextViewByIdAndStr(R.id.navi_title_txt, title).
     */
    protected abstract void initNaviHeadView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Added here and removed in onDestroy, so TaskManager lists the activity for its whole
        // life.
        mTaskManager.addActivity(this);
        setContentView(getLayoutResId());
        // Must follow setContentView, because ButterKnife looks the views up in the content just
        // set.
        mUnbinder = ButterKnife.bind(this);
        // Runs after binding, so the header set-up can use bound fields and findViewById finds the
        // included header.
        initNaviHeadView();
        // setStatusBarColor exists only from Lollipop (API 21); older devices keep the theme's
        // status bar.
        if (needChangeStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_color));
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so a showing dialog doesn't outlive its window.
        closeDialog();
        if (mUnbinder != null) {
            // Drops the bound view references so they don't outlive the activity.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mTaskManager.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Whether the status bar takes the app colour.
     */
    protected boolean needChangeStatusBar() {
        return true;
    }

    /**
     * Whether the screen may be closed by swiping from the left edge.
     */
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Whether a touch outside the focused input field hides the soft keyboard.
     */
    protected boolean isShouldHideKeyboardTouch() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so this runs once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isShouldHideKeyboardTouch()) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText && !isTouchInView(focused, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Edges count as inside. For a view at window (0, 100) of size 200x50, y = 150 is inside and y
     * = 151 is outside.
     */
    private boolean isTouchInView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = ev.getX();
        float y = ev.getY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /**
     * The header's back button.
     */
    public void onNaviLeftClick(View view) {
        goBack();
    }

    /**
     * The header's right image or text button.
     */
    public void onNaviRightClick(View view) {
    }

    /**
     * Both the back key and the header's back button end here, so overriding this changes both.
     */
    public void goBack() {
        finish();
    }

    /**
     * The back key goes the same way as the header's back button.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    public void toasty(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog.
     */
    public void showDialog() {
        // Built once and then reused; later calls only show it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.cc_dialog_loading);
            // Outside taps don't close it, but the back key still can, since it stays cancelable.
            mLoadingDialog.setCanceledOnTouchOutside(false);
            if (mLoadingDialog.getWindow() != null) {
                // The transparent window background leaves only the layout's own shape visible,
                // without the default dialog frame.
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Not shown on a finishing activity. A second call while the dialog shows does nothing.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Hides the loading dialog.
     */
    public void closeDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * A message dialog with one confirm button.
     */
    public void showAlert(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    public void forward(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void forward(Intent intent) {
        startActivity(intent);
    }

    public void forward(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void forward(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * The next screen is started before this one finishes.
     */
    public void forwardAndFinish(Class<?> cls) {
        forward(cls);
        finish();
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        finish();
    }

    /**
     * Sets the text of the TextView with this id, if the layout has one.
     */
    public void addTextViewByIdAndStr(int viewId, String text) {
        // A missing id, or a view that is not a TextView, is skipped without error.
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Sets the text of the TextView with this id inside parent, if it has one.
     */
    public void addTextViewByIdAndStr(View parent, int viewId, String text) {
        View view = parent.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public void callPhone(String tel) {
        // ACTION_DIAL needs no CALL_PHONE permission; the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    /**
     * Returns true for no arguments and false at the first permission not granted.
     */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for READ_PHONE_STATE; the answer comes to checkPermissionGranted/checkPermissionDenied
     * with REQUEST_CODE_PHONE_PERMISSION.
     */
    public void requestPhonePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                REQUEST_CODE_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made by requestPhonePermission is answered here; a subclass that asks
        // with its own code handles its answer itself.
        if (requestCode == REQUEST_CODE_PHONE_PERMISSION) {
            // An empty grantResults counts as denied. Only the first result is read, since one
            // permission is asked for.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionGranted(requestCode);
            } else {
                checkPermissionDenied(requestCode);
            }
        }
    }

    /**
     * A permission asked for with this request code was granted.
     */
    public void checkPermissionGranted(int requestCode) {
    }

    /**
     * A permission asked for with this request code was denied.
     */
    public void checkPermissionDenied(int requestCode) {
        // Default answer to a denial; override to react otherwise.
        toasty("没有获得所需的权限");
    }
}
