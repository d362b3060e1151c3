/*
 * Clears the activity's chosen test company, refreshes it and closes the dialog, then re-enables
 * the clicked view 1500 ms later so repeat taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyClearClickListener(
    val clickedView: View, private val activity : ChargeSelectionActivity2): View.OnClickListener {
    override fun onClick(p0: View?) {
        clickedView.isClickable = false
        activity.choiceTestCompany = null
        activity.updateTestCompany()
        activity.testCompanyDialog.dismiss()
        clickedView.postDelayed(TestCompanyClearRunnable(clickedView), 1500)
    }
}
