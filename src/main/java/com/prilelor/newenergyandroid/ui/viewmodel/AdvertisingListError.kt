/*
 * Swallows every error from the advertising list request, so the posted list is left unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object AdvertisingListError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // failures are ignored
    }
}
