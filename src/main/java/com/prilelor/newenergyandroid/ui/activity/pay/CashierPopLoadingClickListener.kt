/*
 * Click handler that closes the cashier popup, then disables the view for 1.5 seconds so repeated
 * taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.view.View

class CashierPopLoadingClickListener(val view: View, val activity: CashierActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        view.isClickable = false
        activity.disPop()
        view.postDelayed(CashierPopLoadingClickEnabler(view), 1500)
    }
}
