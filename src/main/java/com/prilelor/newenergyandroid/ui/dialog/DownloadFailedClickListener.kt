/*
 * Retries after a failed download. It blocks clicks, calls startDownload again on the request kept
 * in the shared reference (skipped if null), and re-enables clicks 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import com.chiclaim.android.downloader.DownloadRequest
import kotlin.jvm.internal.Ref

/**
 * 下载失败（点击重试）事件
 */
class DownloadFailedClickListener(private val view: View, private val requestRef: Ref.ObjectRef<DownloadRequest> ) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        requestRef.element?.startDownload()
        view.postDelayed(DownloadFailedReEnableTask(view), 1500)
    }
}
