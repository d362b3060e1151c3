package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * selectByStationLiveData gets no update when this lookup fails.
 */
internal object SelectByStationIdErrorHandler : (Throwable) -> Unit {
    // Errors from this lookup are ignored.
    override fun invoke(th: Throwable) {
    }
}
