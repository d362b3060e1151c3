/*
 * Makes the held view clickable again once the add-car listener's 1500 ms delay ends.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class CarChoiceAddEnableRunnable(
    private val target: View,
) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
