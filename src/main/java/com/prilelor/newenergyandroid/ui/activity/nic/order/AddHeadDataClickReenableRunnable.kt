/*
 * Makes the given view clickable again when the click listener's delayed post runs.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.view.View

class AddHeadDataClickReenableRunnable(
    private val targetView: View,
) : Runnable {

    override fun run() {
        targetView.isClickable = true
    }
}
