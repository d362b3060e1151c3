/*
 * Handles a click by disabling the clicked view, opening the activity's screen dialog, and then
 * posting a runnable that re-enables the view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.view.View

class AddHeadDataClickListener(
    private val targetView: View,
    private val activity: NicOrderActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false

        activity.showScreenDialog()

        targetView.postDelayed(AddHeadDataClickReenableRunnable(targetView), 1500L)
    }
}
