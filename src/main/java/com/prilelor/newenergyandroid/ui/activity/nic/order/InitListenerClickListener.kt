/*
 * Handles a click by disabling the view and calling navigateNicOfflineOrderActivity with the
 * activity's deviceId, snCode, deviceCode and powerType. The view is re-enabled after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateNicOfflineOrderActivity

class InitListenerClickListener(
    private val targetView: View,
    private val activity: NicOrderActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false

        navigateNicOfflineOrderActivity(
            activity,
            activity.deviceId,
            activity.snCode,
            activity.deviceCode,
            activity.powerType,
        )

        targetView.postDelayed(InitListenerClickReenableRunnable(targetView), 1500L)
    }

}
