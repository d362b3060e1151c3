/*
 * Handles a tap once the download has finished. It blocks clicks, calls startDownload on the
 * request held in the shared reference (nothing happens if it is null), and re-enables the button
 * 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import com.chiclaim.android.downloader.DownloadRequest
import kotlin.jvm.internal.Ref

/**
 * 下载完成（点击安装）事件
 */
class DownloadCompleteClickListener(private val view: View, private val requestRef: Ref.ObjectRef<DownloadRequest> ) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        requestRef.element?.startDownload()
        view.postDelayed(DownloadCompleteReEnableTask(view), 1500)
    }
}
