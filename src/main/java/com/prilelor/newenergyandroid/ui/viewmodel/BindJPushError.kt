/*
 * Failure handler for the push binding request that discards the error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object BindJPushError {
    operator fun invoke(error: Throwable) {}
}
