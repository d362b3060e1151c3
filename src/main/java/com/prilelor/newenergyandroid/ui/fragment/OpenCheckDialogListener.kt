/*
 * Handles the OK button of a MeowShareDialog by picking a destination from the optional CatOpenRO:
 * one pile with a device id opens the common web page for that device, and anything else opens
 * NicListActivity.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent

import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.CatOpenRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.dialog.MeowShareDialog
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class OpenCheckDialogListener(
    private val catOpenRO: CatOpenRO?,
    private val fragment: PersonalIndexFragment
) : MeowShareDialog.OnDialogListener {
    override fun onDialogOK() {
        // Example: pileCount 1 with deviceId present takes the web path; pileCount 2, an empty
        // deviceId or a null catOpenRO opens the list.
        if (catOpenRO != null && catOpenRO.pileCount == 1 && catOpenRO.deviceId.isNotEmpty()) {
            val promotion =
                Environments.getWebUrl(WebType.NIC_SHARE_INDEX) + catOpenRO.deviceId
            fragment.requireActivity().navigateCommonWebActivity(
                title = "",
                url = promotion,
                false
            )
        } else {
            val intent = Intent(fragment.context, NicListActivity::class.java)
            fragment.startActivity(intent)
        }
    }
}
