package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

/**
 * Runs after the delay so the view accepts taps again.
 */
class Reenable16(private val view:View):Runnable{
    override fun run() {
        view.isClickable = true

    }

}
