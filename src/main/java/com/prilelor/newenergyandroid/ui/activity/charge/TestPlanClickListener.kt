/*
 * Calls the activity's showChoiceTest and blocks further taps on the view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

/**
 * 测试方式, 切换测试方案
 */
class TestPlanClickListener(
    /** 来自视图 */
    private val targetView: View,
    /** 来自活动 */
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false
        activity.showChoiceTest()
        targetView.postDelayed(TestPlanResetRunnable(targetView), 1500L)
    }

}
