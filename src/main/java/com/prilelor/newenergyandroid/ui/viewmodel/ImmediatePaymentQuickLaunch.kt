/*
 * Sets up an actuator for the non-H5 immediate-payment flow. ImmediatePaymentFetch builds the call
 * from a string action type and the payment object, and PayListViewModelImmediatePaymentSuccess
 * receives the result. ImmediatePaymentErrorHandler posts failures to immediatePaymentLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.zhan.mvvm.mvvm.actuator.RequestActuator

internal class ImmediatePaymentQuickLaunch(val actionType: String,
                                           val viewModel: PayListViewModel,
                                           val immediatePaymentRO: ImmediatePaymentRO
) :
    (
    RequestActuator<ImmediatePaymentBackRO>
) -> Unit {
    override fun invoke(actuator: RequestActuator<ImmediatePaymentBackRO>) {
        actuator.request(ImmediatePaymentFetch(actionType, viewModel, immediatePaymentRO)::invoke)
        actuator.onSuccess(PayListViewModelImmediatePaymentSuccess(viewModel))
        actuator.onException(ImmediatePaymentErrorHandler(viewModel))
    }
}
