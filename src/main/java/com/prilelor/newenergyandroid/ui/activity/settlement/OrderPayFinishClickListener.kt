/*
 * Handles the test-report button from the latest orderPayFinish result, blocking view and posting
 * OrderPayFinishReenableRunnable after 1.5 seconds in every case.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

internal class OrderPayFinishClickListener(
    private val view: View,
    private val activity: PaymentSuccessfulActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val data = activity.paymentViewModel.orderPayFinishLiveData.value?.data
        if (data != null) {
            // testResult 1 fetches the report by chargeOrderCode behind a progress dialog; other
            // values show a waiting dialog and re-query by orderCode.
            if (data.testResult == 1) {
                activity.showKProgressHUDDialog("")
                activity.myOrderDetailViewModel.testReportGet(data.chargeOrderCode)
            } else {
                activity.showWaitingTestReportDialog()
                activity.paymentViewModel.orderPayFinish(activity.orderCode)
            }

        } else {
            activity.showToast("获取结束订单数据错误")
        }
        view.postDelayed(OrderPayFinishReenableRunnable(view), 1500L)
    }
}
