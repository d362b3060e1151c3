/*
 * Failure handler for the advertising request that ignores the error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object AdvertisingError {
    operator fun invoke(error: Throwable) {}
}
