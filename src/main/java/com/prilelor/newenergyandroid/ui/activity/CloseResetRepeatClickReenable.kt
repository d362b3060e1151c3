/*
 * Runnable that CloseResetRepeatClickListener posts to make its view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

class CloseResetRepeatClickReenable(
    private val clickTarget: View
) : Runnable {
    override fun run() {
        clickTarget.isClickable = true
    }
}
