/*
 * Makes the given view clickable again each time it runs.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class ReenableClickRunnable(private val v: View): Runnable {
    override fun run() {
        v.isClickable = true
    }
}
