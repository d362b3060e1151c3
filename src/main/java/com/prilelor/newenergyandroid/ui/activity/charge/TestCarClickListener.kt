/*
 * Handles a tap by calling selectCar on the charge selection screen, then locks the target view
 * for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCarClickListener(private val target: View,
                                             private val activity: ChargeSelectionActivity2
): View.OnClickListener {
    override fun onClick(view: View?) {
        target.isClickable = false
        activity.selectCar()
        // The lambda is posted to the view's queue, so the unlock runs on the UI thread.
        target.postDelayed({ target.isClickable = true }, 1500)
    }
}
