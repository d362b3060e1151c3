/*
 * Wires the order-to-car binding request into a RequestActuator. Each class, when invoked with the
 * actuator, registers the request block, then a success handler, then an exception handler, all
 * built from the same view model. The first class serves ChargingViewModel and passes the
 * discharge data and orderCode to the request. The second serves PaymentViewModel and hands its
 * nullable action flag to the success handler.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeCarBindRO
import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.mvvm.actuator.RequestActuator

internal class OrderBandCarLaunch(
    private val car: MyCar,
    private val isDischarge: Boolean,
    private val viewModel: ChargingViewModel,
    private val dischargeCarBindRO: DischargeCarBindRO,
    private val orderCode: String,
) : (RequestActuator<String>) -> Unit {

    override fun invoke(quickLaunch: RequestActuator<String>): Unit {
        quickLaunch.request { viewModel.requestOrderBandCar(car, isDischarge, dischargeCarBindRO, orderCode) }
        quickLaunch.onSuccess(OrderBandCarOnSuccess(viewModel, car))
        quickLaunch.onException(OrderBandCarOnException(viewModel))
    }
    }

internal class PaymentViewModelOrderBandCarLaunch(
    private val car: MyCar,
    private val viewModel: PaymentViewModel,
    private val orderCode: String,
    private val action: Boolean?,
) : (RequestActuator<String>) -> Unit {
    override fun invoke(quickLaunch: RequestActuator<String>) {
        quickLaunch.request { viewModel.orderBandCarRequest(car, orderCode) }
        quickLaunch.onSuccess(
            OrderBandCarSuccess(
                action = action,
                viewModel = viewModel,
                car = car
            )
        )
        // Failures go to OrderBandCarFailure, which receives only the view model and not the car.
        quickLaunch.onException(OrderBandCarFailure(viewModel = viewModel))
    }
}
