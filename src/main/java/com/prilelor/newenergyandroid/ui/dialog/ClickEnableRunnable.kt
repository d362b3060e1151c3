/*
 * Makes the given view clickable again once the runnable runs.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

class ClickEnableRunnable(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
