/*
 * Sets up an actuator for the H5 immediate-payment flow. The request picks a repository call by
 * action type, and success posts the result to immediatePaymentLiveData. Any exception goes to the
 * H5 error handler. Each invoke builds new request and handler objects bound to the same view
 * model.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.zhan.mvvm.mvvm.actuator.RequestActuator

internal class ImmediatePaymentH5QuickLaunch(val immediatePaymentRO: ImmediatePaymentRO,
                                             val viewModel: PayListViewModel) :
    (RequestActuator<ImmediatePaymentBackRO>) -> Unit {
    override fun invoke(actuator: RequestActuator<ImmediatePaymentBackRO>) {
        actuator.request(ImmediatePaymentH5Request(immediatePaymentRO, viewModel))
        actuator.onSuccess(ImmediatePaymentH5SuccessHandler(viewModel))
        actuator.onException(ImmediatePaymentH5ErrorHandler(viewModel))
    }
}
