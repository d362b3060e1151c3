/*
 * Suspends while the repository creates the report order; the response payload may be null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ReportBuyCreateRsp
import com.prilelor.newenergyandroid.model.ReportBuyRO
import com.zhan.mvvm.bean.KResponse

//订单创建
suspend fun TestBuyViewModel.requestReportOrderCreate(reportBuyRO: ReportBuyRO): KResponse<ReportBuyCreateRsp?> {
    return repository.reportOrderCreate(reportBuyRO)
}
