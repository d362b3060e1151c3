/*
 * Makes the given view clickable again when run, undoing a tap lock.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class RestoreClickableRunnable(private val view:View):Runnable{
    override fun run() {
        view.isClickable = true

    }

}
