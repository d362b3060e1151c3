/*
 * Error callback for the personal fetch that ignores the throwable and does nothing.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object PersonalErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
