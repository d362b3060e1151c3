package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the fetched services as the next start's cache, then shows them, as serviceList() does. */
class ServiceListSaveBlock(
    private val services: List<ServiceDataRsp>,
    private val viewModel: PersonalIndexViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MMKVHelper.myIndexList = services
        withContext(Dispatchers.Main) { viewModel.convertServiceList(services) }
    }
}
