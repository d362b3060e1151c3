package com.prilelor.newenergyandroid.ui.fragment

import android.view.View

/**
 * Posted by ContentItemClickListener with a 1500 ms delay to re-enable the target view.
 */
class ContentItemClickResetRunnable(private val target: View) : Runnable {

    // Make the target clickable again after the click delay
    override fun run() {
        target.isClickable = true
    }

}
