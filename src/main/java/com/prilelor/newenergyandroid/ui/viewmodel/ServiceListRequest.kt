/*
 * Exposes the service-list repository call as a suspend function object that takes a
 * CoroutineScope.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

private suspend fun PersonalIndexViewModel.serviceListRequest(): KResponse<List<ServiceDataRsp>> {
    return repository.serviceList("2")
}

class ServiceListRequest(private val viewModel: PersonalIndexViewModel) : suspend (CoroutineScope) -> KResponse<List<ServiceDataRsp>> {
    /**
     * The scope argument is not used, so the request runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.serviceListRequest()
}
