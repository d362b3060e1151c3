/*
 * Shows an unknown-device dialog, waits two seconds, then resumes camera image analysis.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

internal class UnknownDeviceDelayAction(private val activity: ChargeScanActivity) {

    suspend operator fun invoke() {
        activity.showKnowDialog("未知设备")
        delay(2000L)
        activity.cameraScan.setAnalyzeImage(true)
    }

}
