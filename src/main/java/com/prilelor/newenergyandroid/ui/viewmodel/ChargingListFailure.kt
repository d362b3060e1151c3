/*
 * Passes a request failure to the view model's parseHttpException, with false as the second
 * argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class ChargingListFailure(private val viewModel: CommonNaviViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it, false)
    }

}
