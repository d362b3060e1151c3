package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

//检查订单
suspend fun TestBuyViewModel.requestOrderCheck(mainOrderCode: String): KResponse<String> {
    // Passes the main order code straight to the repository without checking it here.
    return repository.orderCheck(mainOrderCode)
}
