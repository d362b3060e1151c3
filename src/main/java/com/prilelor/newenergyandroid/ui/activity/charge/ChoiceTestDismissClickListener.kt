/*
 * Closes the test-plan sheet on tap and blocks further taps on the given view for 1500 ms, until a
 * posted runnable restores them.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChoiceTestDismissClickListener(
    private val clickedView: View,
    private val activity: ChargeSelectionActivity2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        activity.testSheetDialog.dismiss()
        clickedView.postDelayed(ShowChoiceTestResetRunnable(clickedView), 1500)

    }
}
