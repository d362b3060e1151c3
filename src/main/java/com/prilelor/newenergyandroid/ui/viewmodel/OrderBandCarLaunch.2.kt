package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.mvvm.actuator.RequestActuator

/**
 * Wires one RequestActuator: the request binds car to orderCode, success receives the nullable
 * action flag, and any exception goes to OrderBandCarError.
 */
internal class OrderBandCarLaunch(
    private val car: MyCar,
    private val viewModel: PaymentViewModel,
    private val orderCode: String,
    private val action: Boolean?,
) : (RequestActuator<String>) -> Unit {
    override fun invoke(quickLaunch: RequestActuator<String>) {
        quickLaunch.request(
            OrderBandCarRequest(
                car = car,
                viewModel = viewModel,
                orderCode = orderCode
            )
        )
        quickLaunch.onSuccess(
            OrderBandCarSuccess(
                action = action,
                viewModel = viewModel,
                car = car
            )
        )
        quickLaunch.onException(OrderBandCarError(viewModel = viewModel))
    }
}
