/*
 * Ignores errors from the charging curve request, so nothing is posted.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

object ChargingCurveError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // failures are ignored
    }
}
