/*
 * Asks for confirmation before clearing the address history: a dialog offers cancel and OK, and
 * only the OK button calls the activity's clearHistoryAddressData.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.R

class ChoiceDeviceAddressHistoryClearListener(
    private val clickedView: View,
    private val activity: ChoiceDeviceAddressActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        MaterialDialog(activity).show {
            message(R.string.dialog_message_address_history_clear)
            negativeButton(R.string.cancle)
            positiveButton(R.string.ok){
                activity.clearHistoryAddressData()
            }
        }
        // Re-enabling is scheduled right after the dialog shows, not after the user answers it.
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500L)
    }
}
