/*
 * Wires one request actuator for unified ordering: it picks a repository call by action type, then
 * posts either the response or the failure message into the view model's unified-order LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.zhan.mvvm.mvvm.actuator.RequestActuator

class UserUnifiedQuickLaunch(
    private val actionType: String,
    private val viewModel: PayListViewModel,
    private val userUnifiedRO: UserUnifiedRO
) : (RequestActuator<UserUnifiedRsp>) -> Unit {
    override fun invoke(requestActuator: RequestActuator<UserUnifiedRsp>) {
        requestActuator.request {
            // 按业务类型选择统一下单接口
            if (actionType == "6") {
                viewModel.repository.userUnifiedRentPower(userUnifiedRO)
            } else if (actionType == "10") {
                viewModel.repository.parkUserUnified(userUnifiedRO)
            } else {
                // Any action type other than "6" or "10" falls through to the general unified
                // call.
                viewModel.repository.userUnified(userUnifiedRO)
            }
        }
        requestActuator.onSuccess {
            // postValue lets this run off the main thread; if several values are posted before it
            // runs, observers see only the latest.
            viewModel.userUnifiedLiveData.postValue(Resource.success(it))
        }
        requestActuator.onException {
            viewModel.parseHttpException(it)
            // A null exception still reaches the parser but posts no failure, so observers of this
            // LiveData receive nothing for it.
            it?.let {
                viewModel.userUnifiedLiveData.postValue(Resource.failure(it.message))
            }
        }
    }

}
