package com.garredor.core.jsdownloadlibrary;

/**
 * 文件下载过程监听
 *
 */

public interface JsDownloadListener {

    /**
     * 开始下载
     */
    void onStartDownload();

    /**
     * 进度
     *
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 完成下载
     */
    void onFinishDownload();

    /**
     * 下载失败
     */
    void onFail(String errorInfo);
}
