/*
 * Runnable that sets the held view clickable again when it runs.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View

class ChoiceCarClickEnabler constructor(private val target: View) :
    Runnable {
    override fun run() {
        target.isClickable = true
    }
}
