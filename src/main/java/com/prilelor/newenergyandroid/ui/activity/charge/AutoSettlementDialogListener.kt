/*
 * Reacts to the OK button of an auto-settlement dialog based on the item string it was built with:
 * it dismisses the activity's dialog or switches auto-settlement on or off.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.ui.dialog.AutoSettlementDialog

class AutoSettlementDialogListener(
    private val item: String,
    private val activity: ChargeSelectionActivity2
) : AutoSettlementDialog.OnDialogListener {
    override fun onDialogOK() {
        // Any item other than these three strings makes OK do nothing.
        if (item == "info") {
            activity.dialog?.dismiss()

        } else if (item == "open") {
            activity.binding.switchAutoSettlement.isChecked = true

        } else if (item == "close") {
            activity.binding.switchAutoSettlement.isChecked = false

        }
    }


}
