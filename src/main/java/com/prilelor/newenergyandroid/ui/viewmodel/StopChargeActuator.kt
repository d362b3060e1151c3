/*
 * Sets up a request actuator that stops a charging or discharging order and reports the outcome on
 * stopChargeLiveData, with the request, success and exception blocks all registered on the same
 * actuator.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.zhan.mvvm.mvvm.actuator.RequestActuator

class StopChargeActuator(
    private val isDischarge: Boolean,
    private val viewModel: ChargingViewModel,
    private val orderCode: String
) : Function1<RequestActuator<String>, Unit> {

    override fun invoke(quickLaunch: RequestActuator<String>) {
        quickLaunch.request {
            // The flag picks which repository call runs, and both use the same order code.
            if (isDischarge)
                viewModel.repository.stopDischarge(orderCode)
            else
                viewModel.repository.stopRecharge(orderCode)
        }

        quickLaunch.onSuccess {
            // Observers get only true, because the response string is not forwarded.
            viewModel.stopChargeLiveData.postValue(Resource.success(true))
        }
        quickLaunch.onException {
            viewModel.parseHttpException(it)
            // Observers get an empty failure payload rather than the parsed result.
            viewModel.stopChargeLiveData.postValue(Resource.failure(""))
        }
    }
}
