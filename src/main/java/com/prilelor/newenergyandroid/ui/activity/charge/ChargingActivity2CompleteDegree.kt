/*
 * Suspends 300 ms, then copies the response's currentSoc into prgPileSoc's completeDegree; it can
 * only be called from a coroutine.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.model.DischargeDataRsp
import kotlinx.coroutines.delay

internal suspend fun ChargingActivity2.updateCompleteDegree(rsp: DischargeDataRsp) {
    delay(200 + 100)
    binding.prgPileSoc.completeDegree = rsp.currentSoc
}
