/*
 * Dismisses the test company item dialog without touching the chosen item; the clicked view stays
 * unclickable for 1500 ms against double taps.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyItemCloseClickListener(
    val clickedView: View,
    private val activity: ChargeSelectionActivity2
): View.OnClickListener {
    override fun onClick(p0: View?) {
        clickedView.isClickable = false
        activity.testCompanyItemDialog.dismiss()
        clickedView.postDelayed(TestCompanyItemCloseRunnable(clickedView), 1500)
    }
}
