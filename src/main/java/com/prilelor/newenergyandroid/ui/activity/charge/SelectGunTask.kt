/*
 * Toggles the gun selector. A call while it is shown hides it; otherwise it starts a request for
 * the pile's gun connection list.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import androidx.core.view.isVisible
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargeSelectRsp

internal class SelectGunTask(private val activity: ChargeSelectionActivity2) {
    fun run() {
        if (activity.binding.selectGun.isVisible) {
            activity.binding.selectGun.gone()
            // The test menu and icon reappear only when the current data has a non-empty test plan
            // list.
            if (!activity.chargeSelectionViewModel.chargeSelectLiveData.value?.testPlanList.isNullOrEmpty()) {
                activity.binding.llTestMenu.visible()
                activity.binding.imvTest.visible()
            }
            return
        }
        when (val data = activity.chargeSelectionViewModel.chargeSelectLiveData.value) {
            is ChargeSelectRsp -> {
                // If the value is null, of another type or has no pile code, no progress dialog
                // appears and no request is made.
                val pileCode = data.pileCode ?: return
                activity.showKProgressHUDDialog("")
                activity.chargeSelectionViewModel.getGunConnectionList(pileCode, activity.gunCode)

            }

            else -> {}
        }
    }
}
