package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

/**
 * Enables clicks on the target view again once the delay passes.
 */
class PhotovoltaicResetRunnable(
    private val target: View
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
