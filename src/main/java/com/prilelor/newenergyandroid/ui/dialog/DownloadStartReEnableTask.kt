/*
 * Runnable that makes the view clickable again after a tap during download.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

/**
 * 重启开始更新按钮
 */
class DownloadStartReEnableTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
