/*
 * Waits 100 ms, shows the lock dialog with the message, then dismisses the progress HUD.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

internal suspend fun TestBuyActivity.showLockDialogAndHideHud(msg: String) {
    delay(100)
    showLockDialog(msg)
    dismissKProgressHUDDialog()
}
