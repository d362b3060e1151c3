/*
 * Confirms the weekday choice in a bottom sheet. With nothing chosen, it shows a toast and the
 * sheet stays open. Otherwise it stores the chosen weeks as a comma-joined string on the activity,
 * shows the adapter's display text and dismisses the sheet. Each click disables the anchor for
 * 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowChoiceWeeksClickListener(
    private val anchor: View,
    private val activity: NicChargeSelectionActivity,
    private val bottomSheetDialog: BottomSheetDialog
) :
    View.OnClickListener {

    override fun onClick(clickView: View) {
        anchor.isClickable = false
        if (activity.weekAdapter.getChoiceWeeks().isEmpty()) {
            activity.showToast("请选择星期")
        } else {
            activity.appointmentCycleText = activity.weekAdapter.getChoiceWeeks().joinToString(",")
            activity.binding.txvTimingTimes.text = activity.weekAdapter.choiceWeeksText
            bottomSheetDialog.dismiss()
        }
        anchor.postDelayed({ anchor.isClickable = true }, 1500)
    }
}
