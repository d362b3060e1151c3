/*
 * Makes the view clickable again after the item close delay.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyItemCloseRunnable(val clickedView: View): Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
