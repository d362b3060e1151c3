/*
 * Ignores every JPush binding failure, so no binding flag or ID is stored.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object BindJPushErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
    }
}
