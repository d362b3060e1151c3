/*
 * Handles a successful service-list response by launching an IO-dispatcher coroutine that runs
 * ServiceListSaveBlock with the list and the view model.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 服务列表成功回调
 */
class ServiceListSuccess(private val viewModel: PersonalIndexViewModel) : (List<ServiceDataRsp>?) -> Unit {
    override fun invoke(services: List<ServiceDataRsp>?) {
        // A null list ends the callback, and nothing is launched.
        services ?: return
        CoroutineScope(Dispatchers.IO).launch(block = ServiceListSaveBlock(services, viewModel))
    }
}
