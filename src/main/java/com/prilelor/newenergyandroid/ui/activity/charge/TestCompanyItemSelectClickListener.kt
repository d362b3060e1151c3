/*
 * Copies the item adapter's current choice into the activity, refreshes it, dismisses the item
 * dialog and blocks the clicked view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyItemSelectClickListener(
    val clickedView: View,
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        clickedView.isClickable = false
        activity.choiceTestCompanyItem = activity.testCompanyItemAdapter.choiceTest
        // The update runs after the assignment, so it sees the newly chosen item.
        activity.updateTestCompanyItem()
        activity.testCompanyItemDialog.dismiss()
        clickedView.postDelayed(TestCompanyItemSelectRunnable(clickedView), 1500)
    }
}
