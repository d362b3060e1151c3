/*
 * Handles a tap on the test report under a 1500 ms click lock on targetView. The on-screen result
 * label decides between a waiting dialog with a page refresh and a report request by order code.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class TestReportListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        targetView.isClickable = false

        // 点击测试报告
        // 根据测试报告状态进行跳转
        if (activity.binding.txvTestResult.text.toString() == "待生成") {
            // 待生成
            // 显示等待生成测试
            activity.showWaitingTestReportDialog()

            // 刷新当前页
            activity.refreshData()
        } else {
            // 获取订单编号
            val resource = activity.myOrderDetailViewModel.orderLiveData.value
            resource?.data?.let { data ->
                // 调用接口，查看测试报告
                activity.showKProgressHUDDialog("")
                activity.myOrderDetailViewModel.testReportGet(
                    data.orderCode,
                )
            }
        }
        targetView.postDelayed(TestReportEnableClickRunnable(targetView), 1500)
    }
}
