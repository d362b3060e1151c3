/*
 * Failure handlers for the discharge process query in two view models, which report errors in
 * different ways.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class DischargeProcessError(private val self:ChargeSelectionViewModel):Function1<Throwable, Unit> {
  public override fun invoke(it: Throwable): Unit {
    // For charge selection, the parsed message is wrapped in a failure Resource.
    val message: String = self.parseHttpException(it, false)
    return self.dischargeProcessLiveData.postValue(Resource.failure(message))
  }
}

class ChargingViewModelDischargeProcessError(
    private val viewModel: ChargingViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // For charging, a bare null is posted instead, so observers receive no error message.
        viewModel.parseHttpException(it)
        viewModel.dischargeProcessLiveData.postValue(null)
    }
}
