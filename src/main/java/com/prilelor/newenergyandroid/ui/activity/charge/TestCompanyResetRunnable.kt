/*
 * Ends TestCompanyClickListener's tap lock by making the view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyResetRunnable(private val targetView: View) : Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
