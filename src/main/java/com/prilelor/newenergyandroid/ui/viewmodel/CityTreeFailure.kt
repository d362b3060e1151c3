/*
 * A failure callback that discards the given throwable with no effect.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object CityTreeFailure : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}
