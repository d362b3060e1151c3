/*
 * Click listener that starts payment for the activity's order. It disables the view and shows a
 * progress dialog, then calls paymentViewModel.orderPay with the order code, the adapter's
 * coupons, any test result and any deduction data. The view is re-enabled after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.model.CouponsOptimal

class PayOrderClickListener(private val clickedView: View, private val activity: PaymentSettlementActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.showKProgressHUDDialog("结算中")
        // Deduction data is read only when isUseDeduction is set; otherwise null is passed.
        val rspDeductionInfo = if (activity.isUseDeduction){
            val deductionInfoLiveData = activity.paymentViewModel.deductionInfoLiveData
            val deductionInfoResource = deductionInfoLiveData.value
            deductionInfoResource?.data
        }else{
            null
        }
        // testResult is sent only for a test order; a non-test order or missing settlement data
        // sends an empty string.
        activity.paymentViewModel.orderPay(activity.orderCode, activity.couponOptimalAdapter.data as List<CouponsOptimal>, (activity.paymentViewModel.orderSettlementLiveData.value)?.data?.settlementChargeDetailDTO?.let { if (it.isTestOrder) it.testResult else null } ?: "", rspDeductionInfo)
        clickedView.postDelayed({ clickedView.isClickable = true }, 1500)
    }
}
