/*
 * Callback that accepts a MaterialDialog and does nothing, leaving the dialog untouched.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 升级弹窗的空回调
 */
internal object UpdateDoingDialogCallback : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
    }
}
