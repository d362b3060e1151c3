/*
 * Decides what a car tap does from the view model's car list. With at least one car, it opens the
 * activity's car chooser; otherwise it starts AddCarActivity. Either way, the view stays
 * unclickable for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.view.View

import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity

/**
 * View listener for choose car
 */
class PaymentSettlementCarClickListener(
    private val view: View,
    private val activity: PaymentSettlementActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {

        view.isClickable = false

        val carListValue = activity.paymentViewModel.carListLiveData.value
        // A null list and an empty list both lead to the add-car screen.
        if (null != carListValue && carListValue.isNotEmpty()) {
            // Choice my car
            activity.showChoiceMyCar()
        } else {
            // Add car
            activity.startActivity(
                Intent(
                    activity,
                    AddCarActivity::class.java
                )
            )
        }

        view.postDelayed(PaymentSettlementCarClickResetRunnable(view), 1500L)
    }
}
