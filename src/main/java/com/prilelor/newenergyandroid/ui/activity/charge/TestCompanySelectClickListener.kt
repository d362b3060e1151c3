/*
 * Takes the test company adapter's current choice as the activity's selected test company,
 * refreshes it and closes the dialog; the clicked view ignores clicks for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanySelectClickListener(
    val clickedView: View, private val activity : ChargeSelectionActivity2): View.OnClickListener {
    override fun onClick(p0: View?) {
        clickedView.isClickable = false
        activity.choiceTestCompany = activity.testCompanyAdapter.choiceTest
        activity.updateTestCompany()
        activity.testCompanyDialog.dismiss()
        clickedView.postDelayed(TestCompanySelectRunnable(clickedView), 1500)
    }
}
