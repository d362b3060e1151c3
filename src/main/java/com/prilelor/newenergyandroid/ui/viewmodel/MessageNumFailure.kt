/*
 * A Throwable callback whose invoke accepts the error and ignores it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object MessageNumFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
