package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.zhan.mvvm.bean.KResponse

/**
 * Returns the service list as a KResponse; the request argument is fixed.
 */
private suspend fun PersonalIndexViewModel.serviceListRequest(): KResponse<List<ServiceDataRsp>> {
    return repository.serviceList("2")
}
