/*
 * Suspends for two seconds, then re-enables image analysis on the activity's camera scan.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

internal class DelayedAnalyzeResumeAction(private val activity: ChargeScanActivity) {

    suspend operator fun invoke() {
        delay(2000L)
        activity.cameraScan.setAnalyzeImage(true)
    }

}
