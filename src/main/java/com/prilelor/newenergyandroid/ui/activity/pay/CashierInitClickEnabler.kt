/*
 * Runnable that makes a view clickable again when its posted delay ends.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.view.View

class CashierInitClickEnabler(val view: View): Runnable{

    override fun run() {
        view.isClickable = true
    }
}
