package com.prilelor.newenergyandroid.ui.viewmodel

object BindJPushErrorHandler : (Throwable) -> Unit {
    /**
     * Failures are dropped, so neither the flag nor the id is written.
     */
    override fun invoke(value: Throwable) {}
}
