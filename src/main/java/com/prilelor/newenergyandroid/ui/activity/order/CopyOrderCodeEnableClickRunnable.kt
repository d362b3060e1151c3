package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

/**
 * Undoes the click lock set by CopyOrderCodeListener once the 1500 ms delay passes.
 */
class CopyOrderCodeEnableClickRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
