/*
 * Failure callback that passes any Throwable to the view model's parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class NicStopChargeFailure(private val viewModel: DeviceMainViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it)
    }
}
