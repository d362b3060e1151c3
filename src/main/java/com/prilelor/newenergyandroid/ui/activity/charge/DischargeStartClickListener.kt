/*
 * Handles a tap on start-discharge. It locks the view, shows a progress dialog, sends a
 * DischargeRO to the view model, and unlocks the view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import com.prilelor.newenergyandroid.model.DischargeRO

/**
 * 开始放电
 */
class DischargeStartClickListener(
    /** 来自视图 */
    private val targetView: View,
    /** 来自活动 */
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false
        activity.showKProgressHUDDialog("")
        // A missing car falls back to an empty id, pileCode may be null, and a seek bar progress
        // of 80 is sent as the text "80".
        activity.chargeSelectionViewModel.dischargeStart(
            DischargeRO(
                activity.choiceCar?.id ?: "",
                activity.chargeSelectionViewModel.chargeSelectLiveData.value?.pileCode,
                activity.gunCode, activity.binding.seekBar.progress.toString()
            )
        )
        targetView.postDelayed(DischargeStartResetRunnable(targetView), 1500L)
    }

}
