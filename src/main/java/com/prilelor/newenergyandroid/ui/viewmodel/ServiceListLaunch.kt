/*
 * Wires one service-list request into a RequestActuator by registering the request closure, the
 * success callback and the exception callback, each built around the same PersonalIndexViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.zhan.mvvm.mvvm.actuator.RequestActuator

/**
 * 获取服务列表启动闭包
 */
class ServiceListLaunch(private val viewModel: PersonalIndexViewModel) : (RequestActuator<List<ServiceDataRsp>>) -> Unit {
    override fun invoke(launch: RequestActuator<List<ServiceDataRsp>>) {
        launch.request(ServiceListRequest(viewModel))
        launch.onSuccess(ServiceListSuccess(viewModel))
        launch.onException(ServiceListFailure(viewModel))
    }
}
