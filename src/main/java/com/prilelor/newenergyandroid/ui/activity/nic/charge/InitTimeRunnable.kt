/*
 * Posted by InitTimeClickListener to make its view clickable again after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View

class InitTimeRunnable(var view: View): Runnable {
    override fun run() {
        view.isClickable = true
    }
}
