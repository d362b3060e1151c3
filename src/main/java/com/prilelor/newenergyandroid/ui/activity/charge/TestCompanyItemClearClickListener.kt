/*
 * Sets the activity's chosen test company item to null, runs the item update, dismisses the item
 * dialog and keeps the clicked view unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyItemClearClickListener(
    val clickedView: View,
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        clickedView.isClickable = false
        activity.choiceTestCompanyItem = null
        activity.updateTestCompanyItem()
        activity.testCompanyItemDialog.dismiss()
        clickedView.postDelayed(TestCompanyItemClearRunnable(clickedView), 1500)
    }
}
