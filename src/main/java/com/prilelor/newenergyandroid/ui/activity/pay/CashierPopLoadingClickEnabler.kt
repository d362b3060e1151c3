/*
 * Runnable that is posted to make a view clickable again after a delay.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.view.View

class CashierPopLoadingClickEnabler(val view: View): Runnable {

    override fun run() {
        view.isClickable = true
    }

}
