/*
 * Dialog callback for the timing tips cancel action; it does nothing.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 定时提示框取消
 */
object TimingDialogTipsCancel : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {

    }

}
