/*
 * Handles both buttons of a dialog with a not-remind option. On either button, a ticked option
 * saves that choice in MMKVHelper for this device and expiry status. Only OK also shows a progress
 * dialog and starts a SIM card info query.
 */
package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.utils.MMKVHelper

class FlowCardDueDialogListener internal constructor(
    private val deviceId: String,
    private val simCardExpiredStatus: Int,
    private val fragment: DeviceMainFragment
) : CommonBlackDialog.OnDialogWithNotRemindListener {

    override fun onDialogOK(notRemind: Boolean) {
        if (notRemind) {
            MMKVHelper.setSimCardNotRemind(deviceId, simCardExpiredStatus)
        }
        fragment.showKProgressHUDDialog(null)
        fragment.deviceMainViewModel.simCardInfoQuery()
    }

    override fun onDialogCancel(notRemind: Boolean) {
        if (notRemind) {
            MMKVHelper.setSimCardNotRemind(deviceId, simCardExpiredStatus)
        }
    }
}
