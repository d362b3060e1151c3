/*
 * Locks the tapped view, calls the activity's addCar, then posts a runnable that unlocks the view
 * after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class CarChoiceAddClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        activity.addCar()
        target.postDelayed(CarChoiceAddEnableRunnable(target), 1500)
    }
}
