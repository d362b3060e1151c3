/*
 * Disables targetView, asks the activity to disconnect through toDisconenctWifi, and posts a
 * runnable that makes the view clickable again after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

class DisconnectWifiClickListener(private val targetView: View,
                                  private val activity: WIFISettingActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false // 锁定点击
        activity.toDisconenctWifi()

        // 延迟调用resetRunnable
        targetView.postDelayed(DisconnectWifiResetRunnable(targetView), 1500)
    }
}
