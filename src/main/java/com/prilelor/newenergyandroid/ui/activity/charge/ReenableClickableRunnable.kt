/*
 * Runnable that makes its target view clickable again whenever it is run.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ReenableClickableRunnable(private val target: View): Runnable {
    override fun run() {
        target.isClickable = true
    }
}
