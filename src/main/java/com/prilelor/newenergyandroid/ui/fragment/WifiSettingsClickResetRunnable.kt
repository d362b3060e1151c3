/*
 * Re-enables the view WifiSettingsClickListener disabled when opening wireless settings.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.view.View

class WifiSettingsClickResetRunnable(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
