/*
 * Starts the upgrade download when the confirm button is tapped. It builds a DownloadRequest from
 * the model's attachment URL and stores it in the shared reference so later click listeners can
 * reuse it. It also registers an UpgradeDownloadListener, which swaps the button's click handling
 * as the download moves on.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import com.chiclaim.android.downloader.DownloadRequest
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.UpgradeInfoRsp
import com.prilelor.newenergyandroid.widget.RoundTextView
import kotlin.jvm.internal.Ref

/**
 * 确定按钮点击
 */
class ConfirmClickListener(private val view: View, private val model:UpgradeInfoRsp, private val requestRef: Ref.ObjectRef<DownloadRequest>, private val btnQueryOK: RoundTextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Blocks double taps until the ConfirmReEnableTask posted below runs.
        view.isClickable = false
        // With a null or empty URL no request is built and the reference keeps whatever it held
        // before.
        if(!model.attachmentUrl.isNullOrEmpty()) {
            requestRef.element = DownloadRequest(CustomApplication.inst, model.attachmentUrl, 0)
                .setNotificationTitle(CustomApplication.inst.getString(R.string.app_name))
                .setNotificationContent(
                    CustomApplication.inst
                        .getString(R.string.downloader_notifier_description)
                )
                .setIgnoreLocal(true)
                .setNeedInstall(true) //下载后是否需要安装
                .setNotificationVisibility(0)
                .setNotificationSmallIcon(R.mipmap.ic_launcher)
                .setShowNotificationDisableTip(true)
                .registerListener(UpgradeDownloadListener(btnQueryOK,requestRef))
            requestRef.element?.startDownload()
        }
        // Posted unconditionally, so the button becomes clickable again after 1.5 s even when no
        // download started.
        view.postDelayed(ConfirmReEnableTask(view), 1500)
    }
}
