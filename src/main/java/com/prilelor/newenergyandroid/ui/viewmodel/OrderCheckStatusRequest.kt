/*
 * Suspends while the repository checks an order's status for the given request object.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CheckReportBuyRO
import com.zhan.mvvm.bean.KResponse

suspend fun TestBuyViewModel.requestOrderCheckStatus(checkReportBuyRO:CheckReportBuyRO): KResponse<String> {
    return repository.orderCheckStatus(checkReportBuyRO)
}
