/*
 * Closes the activity's bottom sheet dialog, if there is one, and blocks repeat taps on the button
 * for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View

class SelectCardDismissClickListener(
    private val view: View,
    private val activity: MyRechargeCardActivity
):View.OnClickListener{
    override fun onClick(v: View?) {
        view.isClickable = false
        activity.bottomSheetDialog?.dismiss()

        view.postDelayed(SelectCardDismissClickReset(view), 1500L)
    }

}
