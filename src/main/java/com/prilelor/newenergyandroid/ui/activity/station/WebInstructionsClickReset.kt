/*
 * Runnable posted by WebInstructionsClick that makes the view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View

internal class WebInstructionsClickReset(
    private val clickedView: View
) : Runnable {

    override fun run() {
        clickedView.isClickable = true
    }
}
