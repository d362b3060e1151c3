/*
 * Handles taps on the charge time choice. It reads remainingChargeSuperFast from the view model's
 * live data and either opens the time picker through selectTime or shows a warm-tips dialog. The
 * target view is locked for 1.5 seconds in both cases.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.text.SpannableString
import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper

class ChargeTimeClickListener(private val target: View,
                                             private val activity: ChargeSelectionActivity2
): View.OnClickListener {
    override fun onClick(view: View?) {
        target.isClickable = false
        // A null live data value or a null field skips the check, so the picker opens whenever
        // remaining time is unknown.
        if (activity.chargeSelectionViewModel.chargeSelectLiveData.value?.remainingChargeSuperFast != null) {
            // No super-fast charge time left: show a notice instead of the time picker
            if ((activity.chargeSelectionViewModel.chargeSelectLiveData.value?.remainingChargeSuperFast ?: 0.0) == 0.0) {
                // For example, a value of 0.0 lands here, while 0.5 goes to selectTime.
                DialogFragmentHelper.showCommonDialog(
                    activity.supportFragmentManager,
                    activity.getString(R.string.dialog_title_warm_tips),
                    SpannableString(activity.getString(R.string.dialog_message_time_bill_un)),
                    activity.getString(R.string.know)
                )
            } else {
                activity.selectTime()
            }
        } else {
            activity.selectTime()
        }
        // This runs after either branch, so the target unlocks 1500 ms later even when only the
        // dialog was shown.
        target.postDelayed({ target.isClickable = true }, 1500)
    }
}
