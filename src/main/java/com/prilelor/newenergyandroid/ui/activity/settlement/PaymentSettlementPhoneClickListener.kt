/*
 * Dials the customer phone number of the current settlement order. It reads
 * orderSettlementLiveData and steps through the resource, its data and cusPhone. It calls
 * navigatePhone only when all three are non-null, and locks the view for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

import com.prilelor.newenergyandroid.utils.navigatePhone

class PaymentSettlementPhoneClickListener(
    private val view: View,
    private val activity: PaymentSettlementActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {

        view.isClickable = false

        val orderDetailResource = activity.paymentViewModel.orderSettlementLiveData.value
        if (null != orderDetailResource) {

            val orderDetail = orderDetailResource.data
            if (null != orderDetail) {

                val cusPhone = orderDetail.cusPhone
                if (null != cusPhone) {

                    navigatePhone(
                        activity,
                        cusPhone
                    )
                }
            }
        }

        // The reset is posted on every path, so the view becomes clickable again even when no
        // number was found.
        view.postDelayed(PaymentSettlementPhoneClickResetRunnable(view), 1500L)
    }
}
