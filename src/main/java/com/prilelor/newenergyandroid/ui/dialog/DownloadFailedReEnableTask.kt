/*
 * Runnable that restores clickability of a view after the retry-tap pause.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

/**
 * 重启下载失败按钮
 */
class DownloadFailedReEnableTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
