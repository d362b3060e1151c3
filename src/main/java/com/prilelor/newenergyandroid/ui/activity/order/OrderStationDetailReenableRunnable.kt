/*
 * Posted 1500 ms after a tap to let the station detail view be tapped again.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class OrderStationDetailReenableRunnable(private val view:View):Runnable{
    override fun run() {
        view.isClickable = true

    }

}
