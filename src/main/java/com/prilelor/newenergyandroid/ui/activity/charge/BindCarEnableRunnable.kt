/*
 * Makes the held view clickable again when the bind-car listener's 1500 ms delay ends.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class BindCarEnableRunnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
