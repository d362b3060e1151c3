package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 充电曲线详情请求
 */
suspend fun MyOrderDetailViewModel.chargingCurveDetailRequest(orderCode: String, gunCode: String) = repository.chargingCurveDetail(orderCode, gunCode)
