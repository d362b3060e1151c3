/*
 * Suspends for 100 ms, then calls handleJsPromptResult(300) on the activity.
 */
package com.prilelor.newenergyandroid.ui.activity

import kotlinx.coroutines.delay

class DelayedJsPromptHandler(private val activity: CommonWebActivity) {
    suspend fun run() = delay(100).also { activity.handleJsPromptResult(300) }
}
