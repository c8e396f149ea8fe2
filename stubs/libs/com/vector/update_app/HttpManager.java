// Stand-in for the com.vector.update_app library, which no registry serves: only the members this app calls.
package com.vector.update_app;

import java.io.File;

/**
 * The network side of an update, supplied by the app: the file download.
 * Callbacks come on the main thread.
 */
public interface HttpManager {

    /**
     * Downloads url into the file fileName in the directory path.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {

        /** Before the request is sent. */
        void onBefore();

        /**
         * @param progress the part received, 0 to 1
         * @param total    the size in bytes
         */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
