/*
 * Ignores every latest-contents failure, so the LiveData keeps its last value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object MessageListNewErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
    }
}
