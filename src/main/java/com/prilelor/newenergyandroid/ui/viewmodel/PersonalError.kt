/*
 * An internal throwable handler that ignores every error passed to it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object PersonalError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
