/*
 * Suspending request for a test report result by order code, passed straight to the view model's
 * repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun TestBuyViewModel.testReportResultGetCall(orderCode: String): KResponse<ConfirmInfoRsp> {
    return repository.testReportResultGet(orderCode)
}
