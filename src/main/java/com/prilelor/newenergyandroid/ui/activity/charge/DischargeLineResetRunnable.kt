/*
 * Makes the given view clickable again, ending the tap lock once the posted delay runs out.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class DischargeLineResetRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
