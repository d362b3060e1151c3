/*
 * Loads confirmation info for an order code through the repository, for two different view models.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.zhan.mvvm.bean.KResponse

suspend fun MyOrderDetailViewModel.testReportGetRequest(orderCode: String): KResponse<ConfirmInfoRsp> {
    return repository.testReportGet(orderCode)
}

//获取确认信息
suspend fun TestBuyViewModel.requestTestReportGet(orderCode: String): KResponse<ConfirmInfoRsp?> {

    // Makes the same repository call as the function above, but declares the result as nullable.
    return repository.testReportGet(orderCode)

}
