package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * A failed check posts no LiveData value, so nothing reaches observers.
 */
internal object OrderCheckErrorHandler : (Throwable) -> Unit {
    // Failures of the check are ignored
    override fun invoke(e: Throwable) {
    }

}
