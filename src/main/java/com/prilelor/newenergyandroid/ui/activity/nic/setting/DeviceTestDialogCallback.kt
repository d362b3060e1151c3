/*
 * Dialog callback that receives a MaterialDialog and does nothing with it.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import com.afollestad.materialdialogs.MaterialDialog

internal object DeviceTestDialogCallback : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
    }
}
