/*
 * Runnable that makes the given view clickable again when run.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

class TestOkClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
