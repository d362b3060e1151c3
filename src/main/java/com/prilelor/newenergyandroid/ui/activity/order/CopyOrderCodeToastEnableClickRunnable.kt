/*
 * Posted by CopyOrderCodeToastListener after 1500 ms, it makes targetView clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class CopyOrderCodeToastEnableClickRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
