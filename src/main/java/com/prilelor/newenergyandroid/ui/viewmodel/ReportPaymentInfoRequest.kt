/*
 * Suspends while the repository submits the payment info; the returned payload may be null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ReportBuyRsp
import com.prilelor.newenergyandroid.model.TestBuyRO
import com.zhan.mvvm.bean.KResponse

//提交支付信息
suspend fun TestBuyViewModel.requestReportPaymentInfo(testBuyRO: TestBuyRO): KResponse<ReportBuyRsp?> {
    return repository.reportPaymentInfo(testBuyRO)
}
