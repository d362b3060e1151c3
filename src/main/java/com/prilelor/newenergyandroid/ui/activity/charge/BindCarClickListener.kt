/*
 * Locks the tapped view, shows an empty-message progress dialog, calls
 * chargingViewModel.myCarList(), and makes the view clickable again 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class BindCarClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        activity.showKProgressHUDDialog("")
        activity.chargingViewModel.myCarList()
        target.postDelayed(BindCarEnableRunnable(target), 1500)
    }
}
