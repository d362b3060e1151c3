/*
 * Runnable that makes the plate-number button clickable again after its delay.
 */
package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.view.View

class PlateNumberClickReset(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
