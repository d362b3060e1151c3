/*
 * Requests the test report for the loaded order's chargeOrderCode after a tap, keeping targetView
 * unclickable until CarTestReportEnableClickRunnable runs 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class CarTestReportListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        targetView.isClickable = false

        // 点击测试报告
        // 获取测试订单编号
        val resource = activity.myOrderDetailViewModel.orderLiveData.value
        resource?.data?.chargeOrderCode?.let { testOrderCode ->
            // 调用接口，查看测试报告
            activity.showKProgressHUDDialog("")
            activity.myOrderDetailViewModel.testReportGet(testOrderCode)
        }
        targetView.postDelayed(CarTestReportEnableClickRunnable(targetView), 1500)
    }
}
