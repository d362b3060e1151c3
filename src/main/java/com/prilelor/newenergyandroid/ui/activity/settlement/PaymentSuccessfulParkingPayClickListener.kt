/*
 * Click handler that acts only while the parking button shows the immediate-payment label: it
 * calls payMinWX with the park id and then hides the parking row.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

import com.prilelor.newenergyandroid.R
import com.zhan.ktwing.ext.gone

private class PaymentSuccessfulParkingPayClickListener(private val view: View, private val activity: PaymentSuccessfulActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        // Matching the displayed text against the string resource makes this a one-shot action,
        // because afterwards the text is replaced and no longer matches.
        if (activity.binding.textParking.text.toString() == activity.getString(R.string.label_leave_parking_immediate_payment)) {
            val result = activity.paymentViewModel.orderPayFinishLiveData.value
            val data = result?.data
            if (data != null) {
                activity.payMinWX(data.parkId)
            }
            // The text is changed even when data is null, so a later tap does nothing.
            activity.binding.textParking.text = "隐藏"
            activity.binding.rlBtnParking.gone()
        }
        view.postDelayed({ view.isClickable = true }, 1500)
    }
}
