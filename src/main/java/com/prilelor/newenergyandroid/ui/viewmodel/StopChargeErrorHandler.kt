/*
 * Passes a failed stop-charge request's throwable alone to the view model's parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class StopChargeErrorHandler(
    private val viewModel: DeviceMainViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it)
    }

}
