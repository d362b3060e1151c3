/*
 * Swallows taps while a download runs: it only blocks clicks on the view for 1500 ms, then allows
 * them again.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

/**
 * 下载开始后的点击事件（不做处理）
 */
class DownloadStartClickListener( private  val view:View) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        view.postDelayed(DownloadStartReEnableTask(view), 1500)
    }
}
