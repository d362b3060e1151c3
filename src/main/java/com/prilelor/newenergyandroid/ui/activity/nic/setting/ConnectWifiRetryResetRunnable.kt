/*
 * Posted by the retry listener; running it makes the view clickable again when the 1500 ms delay
 * ends.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

class ConnectWifiRetryResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true // 恢复可点击状态
    }
}
