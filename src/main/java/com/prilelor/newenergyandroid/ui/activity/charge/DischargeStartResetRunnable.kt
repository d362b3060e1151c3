/*
 * Makes the view locked by DischargeStartClickListener clickable again once its delay ends.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class DischargeStartResetRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
