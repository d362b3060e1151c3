/*
 * Runnable posted after a confirm tap to make that view clickable again.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

/**
 * 重新启用确定按钮
 */
class ConfirmReEnableTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
