/*
 * Calls the activity's showTestCompany and keeps the view unclickable for 1500 ms, so repeat taps
 * during that time are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

/**
 * 测试方式, 测试公司的选项
 */
class TestCompanyClickListener(
    /** 来自视图 */
    private val targetView: View,
    /** 来自活动 */
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false
        activity.showTestCompany()
        targetView.postDelayed(TestCompanyResetRunnable(targetView), 1500L)
    }

}
