/*
 * On click, disables the tapped view and opens the common web screen at the test-instructions URL
 * from Environments. A delayed runnable makes the view clickable again 1.5 seconds later, so
 * repeat taps in that window cannot open a second page.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class TestInstructionsClickListener(private val clickedView: View,
                                    private val activity:
                                    ChargeSelectionActivity2) : View.OnClickListener {
    override fun onClick(view: View) {
        // 当前view不可点击
        clickedView.isClickable = false

        activity.navigateCommonWebActivity("", Environments.getWebUrl(WebType.TEST_INSTRUCTIONS))

        clickedView.postDelayed(TestInstructionsClickRunnable(clickedView), 1500)
    }
}
