/*
 * Receives an update-settings failure and takes no action with it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private object UpdateBasicSettingErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }

}
