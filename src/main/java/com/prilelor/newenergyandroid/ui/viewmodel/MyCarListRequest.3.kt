package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 查询我的车辆列表
 */
suspend fun MyOrderDetailViewModel.myCarListRequest() = repository.myCarList()
