// Stand-in for the com.vector.update_app library, which no registry serves: only the members this app calls.
package com.vector.update_app.service;

import java.io.File;

/**
 * Holds the callback of an update download (UpdateAppManager.download does the download).
 */
public final class DownloadService {

    /**
     * This DownloadService is not an Android Service, unlike the real one.
     */
    private DownloadService() {
    }

    public interface DownloadCallback {

        void onStart();

        /**
         * @param progress the part received, 0 to 1
         * @param totalSize the apk size in bytes
         */
        void onProgress(float progress, long totalSize);

        /** The apk size in bytes, once known, before the first onProgress. */
        void setMax(long totalSize);

        /**
         * The apk is downloaded. Return true when the caller takes care of installing it; false
         * lets the manager go on with onInstallAppAndAppOnForeground.
         */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * Asked after onFinish returned false. Return true when the caller installed the apk
         * itself; false lets the manager start the installer.
         */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
