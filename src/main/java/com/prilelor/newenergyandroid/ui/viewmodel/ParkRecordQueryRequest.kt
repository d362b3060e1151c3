package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddParkRecordRO

/**
 * 查询订单停车结果
 */
suspend fun MyOrderDetailViewModel.parkRecordQueryRequest(request: AddParkRecordRO) = repository.selectOrderParkResult(request)
