package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

/**
 * Runs after the delay to make the view tappable again.
 */
class Reenable(private val view:View):Runnable{
    override fun run() {
        view.isClickable = true

    }

}
