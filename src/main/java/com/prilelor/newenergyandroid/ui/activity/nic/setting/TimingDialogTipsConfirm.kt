/*
 * Dialog callback for the timing tips confirm action. It stores true through
 * MMKVHelper.setTimingTips and does not use the dialog.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.utils.MMKVHelper

/**
 * 定时提示框确认
 */
object TimingDialogTipsConfirm : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        MMKVHelper.setTimingTips(true)
    }
}
