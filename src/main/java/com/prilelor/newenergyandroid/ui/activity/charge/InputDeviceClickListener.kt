/*
 * On tap, passes the activity's fragment manager and a result listener to DialogFragmentHelper,
 * and blocks further taps on the target view for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

internal class InputDeviceClickListener(
    private val clickTarget: View,
    private val activity: ChargeScanActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickTarget.isClickable = false
        DialogFragmentHelper.showInputDeviceDialog(
            activity.supportFragmentManager,
            object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                }
            })
        // Re-enabling runs on a timer, not on the dialog closing, so the view is tappable again
        // after 1500 ms even if the dialog is still open.
        clickTarget.postDelayed({
            clickTarget.isClickable = true
        }, 1500L)
    }
}
