/*
 * View-model extension that submits an order evaluation through its repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderEvaluateRsp

suspend fun MyOrderDetailViewModel.orderEvaluateRequest(rsp:OrderEvaluateRsp) = repository.orderEvaluate(rsp)
