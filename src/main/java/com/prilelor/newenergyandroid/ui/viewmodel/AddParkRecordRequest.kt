package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddParkRecordRO

/**
 * 添加停车记录请求逻辑
 */
suspend fun MyOrderDetailViewModel.addParkRecordRequest(request: AddParkRecordRO) = repository.addParkRecord(request)
