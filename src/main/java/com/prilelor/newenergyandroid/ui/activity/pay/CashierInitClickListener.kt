/*
 * Click handler that submits the cashier, then disables the view for 1.5 seconds so repeated taps
 * cannot submit again.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.view.View

class CashierInitClickListener(val view: View, val activity: CashierActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        view.isClickable = false
        activity.submit()
        view.postDelayed(CashierInitClickEnabler(view), 1500)
    }

}
