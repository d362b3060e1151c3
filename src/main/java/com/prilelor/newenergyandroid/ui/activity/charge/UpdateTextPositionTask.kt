/*
 * Waits 300 ms, then repositions the activity's text view, so it must run inside a coroutine.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

internal class UpdateTextPositionTask(private val activity: ChargeSelectionActivity2) {
    suspend fun run() {
        delay(300)
        activity.updateTextViewPosition()
    }
}
