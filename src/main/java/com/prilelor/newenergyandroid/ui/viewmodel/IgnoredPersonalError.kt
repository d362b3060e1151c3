/*
 * Error handler that accepts any Throwable and does nothing with it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object IgnoredPersonalError : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
    }
}
