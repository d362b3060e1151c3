/*
 * A throwable handler that drops every error it receives without action.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private object MyCarListError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
