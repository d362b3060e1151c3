/*
 * Makes the given view clickable again when it is run.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ClickableAgainRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
