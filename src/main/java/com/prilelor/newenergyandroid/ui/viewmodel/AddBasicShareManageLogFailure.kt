/*
 * Failure callback for the share-manage log call; it discards the error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private object AddBasicShareManageLogFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
