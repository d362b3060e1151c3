/*
 * Runnable that makes the given view respond to clicks again when run.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

/**
 * 重新启用取消按钮
 */
class CancelReEnableTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
