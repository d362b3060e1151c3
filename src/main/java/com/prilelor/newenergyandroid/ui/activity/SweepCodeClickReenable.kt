/*
 * Delayed runnable that sets the held view back to clickable.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

class SweepCodeClickReenable(
    private val clickTarget: View
) : Runnable {
    override fun run() {
        clickTarget.isClickable = true
    }
}
