/*
 * Runnable that sets its given view back to clickable when run.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

private class ClickRestoreRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
