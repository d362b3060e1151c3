/*
 * Runnable that restores the held view to clickable once the posted delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击涓流充电
 */
class TrickleChargeClickEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
