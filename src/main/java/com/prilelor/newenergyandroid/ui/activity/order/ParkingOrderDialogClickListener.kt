/*
 * Shows the activity's parking order dialog and blocks repeat taps for 1500 ms until
 * ParkingOrderDialogReenableRunnable restores clickability.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class ParkingOrderDialogClickListener(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        view.isClickable = false
        activity. showParkingOrderDialog()
        view.postDelayed(ParkingOrderDialogReenableRunnable(view),1500)

    }

}
