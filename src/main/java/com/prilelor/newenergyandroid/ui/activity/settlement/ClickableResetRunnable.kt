/*
 * Runnable that makes the given view clickable again when it runs.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class ClickableResetRunnable(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
