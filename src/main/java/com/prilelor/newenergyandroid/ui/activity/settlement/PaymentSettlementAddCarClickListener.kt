/*
 * Handles the add-car tap. It disables the view, asks the activity to add a car, and makes the
 * view clickable again 1.5 seconds later.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

/**
 * View listener for click button 'add car'
 */
class PaymentSettlementAddCarClickListener(
    private val view: View,
    private val activity: PaymentSettlementActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The view is locked before the action, so a quick second tap cannot start a second add.
        view.isClickable = false

        // 添加车辆
        activity.addCar()

        view.postDelayed(PaymentSettlementAddCarClickResetRunnable(view), 1500L)
    }
}
