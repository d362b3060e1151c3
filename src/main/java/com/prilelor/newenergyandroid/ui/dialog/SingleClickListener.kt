/*
 * Blocks clicks on the target view, closes the dialog, and allows clicks again 1500 ms later, so a
 * quick repeat tap cannot open more dialogs.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

//限制多次点击生成多个弹框
class SingleClickListener(private val target: View, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        dialog.dismiss()
        target.postDelayed(SingleClickEnableRunnable(target), 1500)
    }
}
