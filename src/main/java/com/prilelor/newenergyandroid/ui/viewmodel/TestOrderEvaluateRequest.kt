/*
 * Submits an order evaluation to the repository and returns its string response for the success
 * handler.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderEvaluateRsp
import com.zhan.mvvm.bean.KResponse

suspend fun MyOrderDetailViewModel.testOrderEvaluateRequest(rsp: OrderEvaluateRsp): KResponse<String> {
    return repository.testOrderEvaluate(rsp)
}
