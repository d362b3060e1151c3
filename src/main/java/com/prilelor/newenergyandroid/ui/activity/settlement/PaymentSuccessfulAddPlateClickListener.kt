/*
 * Click handler that disables its view, asks the activity to show the car choice, and makes the
 * view clickable again 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

private class PaymentSuccessfulAddPlateClickListener(private val view: View, private val activity: PaymentSuccessfulActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.showChoiceMyCar()
        view.postDelayed({ view.isClickable = true }, 1500)
    }
}
