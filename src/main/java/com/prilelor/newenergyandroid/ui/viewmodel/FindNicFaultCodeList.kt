/*
 * Suspending wrapper that fetches the fault code list from the view model's repository and returns
 * the response as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.NicFaultCode
import com.zhan.mvvm.bean.KResponse

suspend fun findNicFaultCodeList(deviceMainViewModel: DeviceMainViewModel): KResponse<List<NicFaultCode>> {
    return deviceMainViewModel.repository.findNicFaultCodeList()
}
