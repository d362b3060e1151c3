/*
 * Handles a click by hiding the activity's frlScreenDialog layout and blocking the clicked view
 * for 1500 ms, after which a posted runnable re-enables it.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.view.View

class ScreenDialogHideClickListener(
    private val targetView: View,
    private val activity: NicOrderActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false

        activity.binding.frlScreenDialog.visibility = View.GONE

        targetView.postDelayed(ScreenDialogClickReenableRunnable(targetView), 1500L)
    }

}
