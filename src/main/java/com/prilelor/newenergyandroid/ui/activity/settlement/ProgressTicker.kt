package com.prilelor.newenergyandroid.ui.activity.settlement

import kotlinx.coroutines.delay
import kotlin.math.ceil

private class ProgressTicker(
    private val activity: PaymentSuccessfulActivity,
    private val process: Double,
    private val task: Double,
    private val end: Double
) {
    suspend fun run() {
        delay(300)
        // Percent of the way from task to end, rounded up: task 0, end 200, process 51 gives 26.
        activity.binding.vProgress.progress = ceil(((process - task) / (end - task)) * 100).toInt()
    }
}

/** Sets the activity progress bar from the task value between this step's and the next step's maximum. */
internal suspend fun PaymentSuccessfulActivity.updateActivityProgress(process: Double, task: Double, end: Double) {
    ProgressTicker(this, process, task, end).run()
}
