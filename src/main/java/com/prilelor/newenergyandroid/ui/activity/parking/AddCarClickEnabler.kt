/*
 * Runnable that sets the view it holds clickable again when run.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View

class AddCarClickEnabler constructor(private val target: View) :
    Runnable {
    override fun run() {
        target.isClickable = true
    }
}
