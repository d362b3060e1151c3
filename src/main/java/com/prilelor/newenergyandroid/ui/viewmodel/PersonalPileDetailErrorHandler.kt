package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * A failure posts nothing, so stopResetLiveData is not triggered.
 */
object PersonalPileDetailErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
