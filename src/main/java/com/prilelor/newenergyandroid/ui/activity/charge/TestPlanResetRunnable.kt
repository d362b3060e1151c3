/*
 * Unlocks the view after TestPlanClickListener's 1500 ms tap lock.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestPlanResetRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
