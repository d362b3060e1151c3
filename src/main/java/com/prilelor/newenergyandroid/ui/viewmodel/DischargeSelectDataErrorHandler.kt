/*
 * On a failed discharge-select call, reports the exception through parseHttpException and posts
 * null to dischargeSelectLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class DischargeSelectDataErrorHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.dischargeSelectLiveData.postValue(null)
    }
}
