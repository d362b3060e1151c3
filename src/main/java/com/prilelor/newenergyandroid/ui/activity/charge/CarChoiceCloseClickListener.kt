/*
 * Locks the tapped view, dismisses the activity's bottomSheetDialog, and posts a runnable that
 * makes the view clickable again after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class CarChoiceCloseClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        activity.bottomSheetDialog.dismiss()
        target.postDelayed(CarChoiceCloseEnableRunnable(target), 1500)
    }
}
