/*
 * Pauses 100 milliseconds without blocking, then shows the lock dialog with the message.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

suspend fun ChargeSelectionActivity2.showLockDialogDelayed(message: String) {
  delay(100)
  showLockDialog(message)
}
