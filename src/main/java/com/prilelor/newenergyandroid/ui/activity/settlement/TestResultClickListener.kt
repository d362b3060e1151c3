/*
 * Opens the activity's test result dialog only when the finished payment order carries a non-empty
 * testResultExplain. Otherwise the tap just disables the view for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

// 测试结果
class TestResultClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false
        activity.paymentViewModel.orderPayFinishLiveData.value?.apply {
            val testResultExplain = data?.testResultExplain
            // Comparing with == true makes a null explanation, or null data, count the same as
            // empty.
            if (testResultExplain?.isNotEmpty() == true) {
                activity.showTestResultDialog()
            }
        }
        target.postDelayed(TestResultReenableRunnable(target), 1500L)
    }
}
