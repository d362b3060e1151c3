/*
 * Re-enables a view's clicks once the clear listener's delay ends.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyClearRunnable(val clickedView: View): Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
