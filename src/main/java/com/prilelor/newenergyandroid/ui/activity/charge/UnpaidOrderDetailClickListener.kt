/*
 * On a tap, shows a progress dialog and then requests the details of the unpaid order. The order
 * code comes from the charge-selection data.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class UnpaidOrderDetailClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
                                 // Null data, or a null or empty code, does nothing except block
                                 // taps for 1500 ms.
                                 if (!activity.chargeSelectionViewModel.chargeSelectLiveData.value?.wxAuthorizationUnpaidOrderCode.isNullOrEmpty())  {
                                    activity.showKProgressHUDDialog("")
                                    // The code is read from the live data again, and let skips the
                                    // request if it has become null.
                                    activity.chargeSelectionViewModel.chargeSelectLiveData.value?.wxAuthorizationUnpaidOrderCode?.let {
                                        activity.chargeSelectionViewModel.orderDetail(it)
                                    }
                                }
               target.postDelayed(UnpaidOrderDetailEnableRunnable(target),1500)
   }
}
