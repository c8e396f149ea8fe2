/*
 * Checks the server for a newer Android build and takes the user through download and install.
 * getAppVersion fetches the version record and compares it with the installed version name. On a
 * higher remote version it shows a prompt, accepting the prompt starts downloadNewApp, and the
 * download's finish callback hands the APK to tryInstallApk. One shared instance keeps the
 * activity and the force flag, so initWithContext must run before getAppVersion, and each check
 * overwrites the flag read by all later steps. In force mode the prompts cannot be dismissed, the
 * up-to-date and error messages are skipped, and the APK installs without a second prompt.
 */
package com.garredor.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.cc.base.BaseActivity;
import com.cc.core.ApiSubscriberCallBack;
import com.cc.utils.ALog;
import com.cc.utils.AppUtil;
import com.cc.utils.rxjava.RxUtil;
import com.garredor.bean.entity.Version;
import com.garredor.core.ApiManager;
import com.garredor.core.BaseResponse;
import com.garredor.utils.ExpoUtil;
import com.garredor.utils.HProgressDialogUtils;
import com.garredor.utils.UpdateAppHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class VersionUpdateHelper {
    /**
     * Eagerly built singleton. Its fields outlive any one check, so the activity used is whichever
     * one initWithContext saw last.
     */
    private static VersionUpdateHelper s_inst = new VersionUpdateHelper();

    public static VersionUpdateHelper getInst() {
        return s_inst;
    }

    private BaseActivity mActivity;
    /**
     * Set at the start of each check, then read by the response callbacks, the download prompt and
     * the install step.
     */
    private boolean mForce;

    public void initWithContext(BaseActivity activity) {
        mActivity = activity;
    }

    public void getAppVersion(final boolean forceInstall) {
        mForce = forceInstall;
        // Each callback closes this loading dialog first, on success and on failure alike.
        mActivity.showDialog();

        ApiManager.getInstance().getApiService()
                .getVersion()
                .compose(RxUtil.applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResponse<Version>>() {
                    @Override
                    public void onSuccess(BaseResponse<Version> versionBaseResponse) {
                        mActivity.closeDialog();
                        if (versionBaseResponse.isSuccess()) {
                            Version data = versionBaseResponse.getData();
                            // A missing record, empty version or empty URL falls through to the
                            // up-to-date path below, the same as an equal or older remote version.
                            if (data != null && !TextUtils.isEmpty(data.getAndroid_version()) && !TextUtils.isEmpty(data.getAndroid_url())) {
                                String remoteVersion = data.getAndroid_version();
                                String appVer = AppUtil.getVersionName(mActivity);
                                // Only a strictly higher remote version prompts, and the return
                                // skips the up-to-date message.
                                if (compareVersion(remoteVersion, appVer) > 0) {
                                    tryDownloadNewApp(data);
                                    return;
                                }
                            }
                            // In force mode an up-to-date or unsuccessful response ends silently;
                            // messages appear only for manual checks.
                            if (!mForce) {
                                mActivity.showAlert("当前为最新版本");
                            }
                        } else {
                            if (!mForce) {
                                mActivity.toasty(versionBaseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mActivity.closeDialog();
                        if (!mForce) {
                            mActivity.toasty("获取版本信息失败: " + t.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Compares dotted versions segment by segment, treating a missing segment as 0, and returns
     * the first non-zero result. Example: for "1.10" against "1.9", 1 equals 1, then 10 beats 9,
     * so the result is positive. "1.2" against "1.2.0" pads to 0 against 0 and returns 0. A
     * segment such as "2a" fails Long parsing, so that pair is compared as text.
     */
    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i].trim() : "0";
            String y = i < b.length ? b[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(x).compareTo(Long.valueOf(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Builds the download prompt. Without force it adds a cancel button. With force only the
     * download button exists.
     */
    private void tryDownloadNewApp(final Version version) {
        AlertDialog.Builder b = new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("有新的版本 v" + version.getAndroid_version() + "，是否下载更新？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadNewApp(version);
                        dialog.dismiss();
                    }
                });
        if (!mForce) {
            b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = b.create();
        dialog.show();
        // With force on, back presses and outside taps cannot close the dialog, so download is the
        // only way out.
        dialog.setCancelable(!mForce);
    }

    private void downloadNewApp(Version version) {
        // Describes the download for the update library: the remote version, the APK URL passed
        // through ExpoUtil.fullImgUrl, and a fixed log text that the install prompt later shows.
        final UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean
                .setUpdate("Yes")
                .setNewVersion(version.getAndroid_version())
                .setApkFileUrl(ExpoUtil.fullImgUrl(version.getAndroid_url()))
                .setUpdateLog("版本更新");

        String path = "";
        // 外部存储可用时下载到外部缓存目录，否则用内部缓存目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            try {
                path = mActivity.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(path)) {
                path = mActivity.getCacheDir().getAbsolutePath();
            }
        } else {
            path = mActivity.getCacheDir().getAbsolutePath();
        }
        updateAppBean.setTargetPath(path);

        // The download goes through this HTTP manager.
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(mActivity, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(mActivity, "下载进度", false);
                ALog.d("download apk onStart() called");
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // Scales the progress by 100 and rounds it, so a fraction of 0.456 shows as 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                ALog.d("download apk onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");
            }

            @Override
            public void setMax(long totalSize) {
                ALog.d("download apk setMax() called with: totalSize = [" + totalSize + "]");
            }

            @Override
            public boolean onFinish(File file) {
                // Closes the progress bar before moving on to installing the downloaded file.
                HProgressDialogUtils.cancel();
                tryInstallApk(updateAppBean, file);
                ALog.d("download apk onFinish() called with: file = [" + file.getAbsolutePath() + "]");
                return true;
            }

            @Override
            public void onError(String msg) {
                // On error only the progress bar closes and the message is logged. The user sees
                // nothing and there is no retry.
                HProgressDialogUtils.cancel();
                ALog.e("download apk onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                ALog.d("download apk onInstallAppAndAppOnForeground() called with: file = [" + file + "]");
                return false;
            }
        });
    }

    private void tryInstallApk(final UpdateAppBean updateApp, final File appFile) {
        // Force mode installs at once with no prompt and no way to decline.
        if (mForce) {
            AppUpdateUtils.installApp(mActivity, appFile);
            return;
        }

        // downloadNewApp never sets a target size, so the size line appears only if something else
        // filled it in.
        String fileSize = updateApp.getTargetSize();
        String updateLog = updateApp.getUpdateLog();

        String msg = "";
        if (!TextUtils.isEmpty(fileSize)) {
            msg += "新版本大小：" + fileSize + "\n\n";
        }
        if (!TextUtils.isEmpty(updateLog)) {
            // Here the log is the fixed text set in downloadNewApp.
            msg += updateLog;
        }

        new AlertDialog.Builder(mActivity)
                .setTitle(String.format("是否升级到%s版本？", updateApp.getNewVersion()))
                .setMessage(msg)
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUpdateUtils.installApp(mActivity, appFile);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
