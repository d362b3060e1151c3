/*
 * Disables targetView and calls the activity's toConenctWifi, then re-enables the view 1500 ms
 * later through its own reset runnable.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

// 定义一个类来处理点击事件
class ConnectWifiRetryClickListener(private val targetView: View,
                                    private val activity: WIFISettingActivity
) : View.OnClickListener {

    /**
     * Same lock, call and unlock order as the plain connect listener, so taps within 1500 ms are
     * ignored.
     */
    override fun onClick(v: View?) {
        targetView.isClickable = false // 锁定点击
        activity.toConenctWifi()

        // 延迟调用resetRunnable
        targetView.postDelayed(ConnectWifiRetryResetRunnable(targetView), 1500)
    }
}
