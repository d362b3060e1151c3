/*
 * Only dismisses the test company dialog, leaving the selection unchanged, and blocks further
 * clicks on the view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class TestCompanyCloseClickListener(val clickedView: View, private val activity : ChargeSelectionActivity2):
    View.OnClickListener {
    override fun onClick(p0: View?) {
        clickedView.isClickable = false
        activity.testCompanyDialog.dismiss()
        clickedView.postDelayed(TestCompanyCloseRunnable(clickedView), 1500)
    }
}
