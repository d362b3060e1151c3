/*
 * Restores clicks on the view after ToChooseCouponClickListener's 1500 ms block.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

internal class ToChooseCouponEnableRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
