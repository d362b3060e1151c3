package com.prilelor.newenergyandroid.ui.activity.green

import kotlinx.coroutines.delay

// Waits a second, then reloads the activity info for the current station.
suspend fun GreenHomeActivity.refreshGreenActivityInfo() {
    // Cancelling the calling coroutine during this wait skips the reload.
    delay(1000L)
    greenViewModel.greenUIActivityInfo(activityId, stationId)
}
