/*
 * Handles a tap on the call-customer-service control: it locks targetView, dials the order's
 * cusPhone through navigatePhone, and posts CallCustomerEnableClickRunnable to unlock the view
 * 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.utils.navigatePhone

/**
 * 跳转拨打客服电话页面
 */
class CallCustomerListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        targetView.isClickable = false

        // 点击"拨打客服电话"
        val resource = activity.myOrderDetailViewModel.orderLiveData.value
        // If the LiveData value, its data or cusPhone is null, nothing is dialled, but the unlock
        // is still posted.
        resource?.data?.cusPhone?.let { cusPhone ->
            navigatePhone(activity, cusPhone)
        }
        targetView.postDelayed(CallCustomerEnableClickRunnable(targetView), 1500)
    }
}
