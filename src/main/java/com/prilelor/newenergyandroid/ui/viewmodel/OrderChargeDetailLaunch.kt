/*
 * Sets up the order charge detail fetch. The actuator gets OrderChargeDetailRequest, which picks
 * the repository call by actionType, plus handlers that post either the result or null to
 * orderDetailLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.zhan.mvvm.mvvm.actuator.RequestActuator

internal class OrderChargeDetailLaunch(
    private val actionType: String?,
    private val viewModel: ChargingViewModel,
    private val orderCode: String,
) : (RequestActuator<OrderDetailRsp>) -> Unit {

    override fun invoke(quickLaunch: RequestActuator<OrderDetailRsp>): Unit {
        quickLaunch.request(OrderChargeDetailRequest(actionType, viewModel, orderCode))
        quickLaunch.onSuccess(OrderChargeDetailOnSuccess(viewModel))
        quickLaunch.onException(OrderChargeDetailOnException(viewModel))
    }
    }
