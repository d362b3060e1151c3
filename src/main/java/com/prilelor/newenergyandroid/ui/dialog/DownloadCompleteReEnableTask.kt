/*
 * Runnable that restores clickability of a view after the install-tap pause.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

/**
 * 重启下载完成按钮
 */
class DownloadCompleteReEnableTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
