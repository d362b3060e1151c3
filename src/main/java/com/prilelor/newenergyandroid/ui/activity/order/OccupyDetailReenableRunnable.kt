/*
 * Posted 1500 ms after a tap to let the occupancy detail view be tapped again.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class OccupyDetailReenableRunnable(private val view:View):Runnable{
    override fun run() {
        view.isClickable = true

    }

}
