/*
 * Reacts to download events by updating the confirm button. Each start, failure or completion
 * event replaces its click listener, and progress and completion change its label. All the
 * listeners it installs share the same request reference.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.net.Uri
import com.chiclaim.android.downloader.DownloadListener
import com.chiclaim.android.downloader.DownloadRequest
import com.prilelor.newenergyandroid.widget.RoundTextView
import kotlin.jvm.internal.Ref

class UpgradeDownloadListener(private val btnQueryOK: RoundTextView,private val requestRef: Ref.ObjectRef<DownloadRequest> ) : DownloadListener {
    override fun onDownloadComplete(uri: Uri) {
        btnQueryOK.text ="立即安装"
        // From now on a tap goes to the install handler instead of starting a new request.
        btnQueryOK.setOnClickListener(DownloadCompleteClickListener(btnQueryOK,requestRef))
    }

    override fun onDownloadFailed(e: Throwable) {
        // The label keeps its last progress text; the next tap retries the same request.
        btnQueryOK.setOnClickListener(DownloadFailedClickListener(btnQueryOK,requestRef))
    }

    override fun onDownloadStart() {
        // While downloading, taps are only briefly blocked and do nothing else.
        btnQueryOK.setOnClickListener(DownloadStartClickListener(btnQueryOK))
    }

    override fun onProgressUpdate(percent: Int) {
        // Example: percent 42 appends "42%" to the downloading label.
        btnQueryOK.text ="下载中"+ "$percent%"
    }
}
