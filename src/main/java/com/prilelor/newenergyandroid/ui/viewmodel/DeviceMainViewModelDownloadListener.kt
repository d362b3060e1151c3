/*
 * Download listener that only writes success, progress and failure messages to the log under one
 * tag. It changes no view model state.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.util.Log

import com.prilelor.newenergyandroid.download.DownloadUtil

class DeviceMainViewModelDownloadListener : DownloadUtil.OnDownloadListener {

    override fun onDownloadSuccess() {
        Log.i("数据", "下载成功")
    }

    override fun onDownloading(progress: Int) {
        Log.i("数据", "下载进度：${progress}")
    }

    override fun onDownloadFailed() {
        Log.i("数据", "下载失败")
    }
}
