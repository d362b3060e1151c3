/*
 * Unlocks the eye icon after the toggle's 1500 ms delay by making the view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

class PasswordEyeResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true // 恢复可点击状态
    }
}
