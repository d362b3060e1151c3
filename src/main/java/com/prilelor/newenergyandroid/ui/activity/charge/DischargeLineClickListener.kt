/*
 * Handles a tap on the discharge option. It locks the view, launches DischargeLaunchBlock, sets
 * isDischarge and calls dischargeUI and refresh, then unlocks the view after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 放电按钮
 */
class DischargeLineClickListener(
    /** 来自视图 */
    private val targetView: View,
    /** 来自活动 */
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false
        // The block runs in the activity's lifecycleScope, so it is cancelled along with the
        // activity.
        activity.lifecycleScope.launch(
            block = DischargeLaunchBlock(activity)
        )
        activity.isDischarge = true
        activity.dischargeUI()
        activity.showKProgressHUDDialog("")
        activity.refresh()
        targetView.postDelayed(DischargeLineResetRunnable(targetView), 1500L)
    }

}
