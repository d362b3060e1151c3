package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

//我的车辆列表
suspend fun PaymentViewModel.myCarListRequest(): KResponse<List<MyCar>> {
    // Takes no input; the repository response is returned unchanged.
    return repository.myCarList()
}
