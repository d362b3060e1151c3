/*
 * Click listener that turns off clicks on clickView, dismisses the dialog, and posts
 * WithdrawalNuEnableClickRunnable to enable clickView again 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

class WithdrawalNuClickListener(private val clickView: View, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        clickView.setClickable(false)	//不可点击
        dialog.dismiss()
        clickView.postDelayed(WithdrawalNuEnableClickRunnable(clickView), 1500)
    }
}
