/*
 * Same steps as showLockDialogAndHideHud: a 100 ms pause, the lock dialog, then dismissing the
 * HUD.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

internal suspend fun TestBuyActivity.showLockDialogThenDismissHud(msg: String) {
    delay(100)
    showLockDialog(msg)
    dismissKProgressHUDDialog()
}
