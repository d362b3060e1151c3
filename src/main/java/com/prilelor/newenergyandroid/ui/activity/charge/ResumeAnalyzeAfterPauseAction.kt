/*
 * Suspends for two seconds, then switches camera image analysis back on.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

internal class ResumeAnalyzeAfterPauseAction(private val activity: ChargeScanActivity) {

    suspend operator fun invoke() {
        delay(2000L)
        activity.cameraScan.setAnalyzeImage(true)
    }

}
