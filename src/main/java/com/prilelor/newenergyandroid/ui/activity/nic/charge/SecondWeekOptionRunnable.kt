/*
 * When run, makes the view it was built with clickable again, like the other option runnables.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View

class SecondWeekOptionRunnable(var view: View): Runnable {
    override fun run() {
        view.isClickable = true
    }
}
