/*
 * Suspends for the given number of milliseconds, then switches the activity back to its main view.
 */
package com.prilelor.newenergyandroid.ui.activity

import kotlinx.coroutines.delay

//延迟后返回首页
suspend fun MainActivity.returnToMainAfterDelay(delayTime: Long) {
    delay(delayTime)
    toMainActivity()
}
