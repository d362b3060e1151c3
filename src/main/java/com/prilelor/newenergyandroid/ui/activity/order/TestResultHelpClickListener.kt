/*
 * Shows the test result dialog, locking the view for 1500 ms until TestResultHelpReenableRunnable
 * unlocks it.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class TestResultHelpClickListener(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        view.isClickable = false
        // Skipped when no order is loaded or its explanation is null or empty.
        if (!activity.myOrderDetailViewModel.orderLiveData.value?.data?.testResultExplain.isNullOrEmpty()) {
            activity.showTestResultDialog()
        }
        view.postDelayed(TestResultHelpReenableRunnable(view),1500)

    }

}
