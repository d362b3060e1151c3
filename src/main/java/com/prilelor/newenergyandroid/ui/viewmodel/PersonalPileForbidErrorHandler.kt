/*
 * Passes a failed forbid request's throwable to the view model's parseHttpException with false as
 * the second argument.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class PersonalPileForbidErrorHandler(
    private val viewModel: DeviceMainViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it, false)
    }
}
