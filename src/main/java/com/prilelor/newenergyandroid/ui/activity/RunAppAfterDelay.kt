/*
 * After the given delay, returns to the main view, then runs initCreate and initResume in that
 * order.
 */
package com.prilelor.newenergyandroid.ui.activity

import kotlinx.coroutines.delay

suspend fun MainActivity.runAppAfterDelay(delayTime: Long) {
    delay(delayTime)
    toMainActivity()
    initCreate()
    initResume()
}
