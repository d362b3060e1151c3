/*
 * Saves edited confirmation info through the repository and returns the string response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.zhan.mvvm.bean.KResponse

suspend fun MyOrderDetailViewModel.testReportSetRequest(rsp: ConfirmInfoRsp): KResponse<String> {
    return repository.testReportSet(rsp)
}
