/*
 * Posted by InitTimingTimesClickListener to make its view clickable again after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View

//定时充电模块
class InitTimingTimesRunnable(var view: View): Runnable {
    override fun run() {
        view.isClickable = true
    }
}
