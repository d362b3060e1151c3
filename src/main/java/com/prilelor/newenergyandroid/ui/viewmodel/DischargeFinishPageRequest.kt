package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 放电完成页详情请求逻辑
 */
suspend fun MyOrderDetailViewModel.dischargeFinishPageRequest(orderNo: String) = repository.dischargeFinishPage(orderNo)
