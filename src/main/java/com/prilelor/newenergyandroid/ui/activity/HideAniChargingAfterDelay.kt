/*
 * Suspends the coroutine for 400 ms, then hides the charging animation.
 */
package com.prilelor.newenergyandroid.ui.activity

import kotlinx.coroutines.delay

//隐藏正在充电界面
suspend fun MainActivity.hideAniChargingAfterDelay() {
    delay(400)
    aniChargingHide()
}
