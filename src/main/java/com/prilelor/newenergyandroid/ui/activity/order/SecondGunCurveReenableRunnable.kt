/*
 * Posted 1500 ms after a tap to make the second gun view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class SecondGunCurveReenableRunnable(private val view:View):Runnable{
    override fun run() {
        view.isClickable = true

    }

}
