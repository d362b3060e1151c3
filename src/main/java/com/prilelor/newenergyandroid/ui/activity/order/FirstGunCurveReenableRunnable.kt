/*
 * Posted 1500 ms after a tap to make the first gun view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class FirstGunCurveReenableRunnable(private val view:View):Runnable{
    override fun run() {
        view.isClickable = true

    }

}
