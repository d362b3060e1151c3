/*
 * Wraps repository.myCarList() as a KSuspendDataRequest bound to any
 * MyBaseViewModel<HttpRepository>. It also adds extension functions that give several other view
 * models the same call. The extensions share one body and differ by receiver and visibility:
 * public, private to this file for PersonalIndexViewModel, or internal to the module for
 * PersonalPileViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

class MyCarListRequest(private val viewModel: MyBaseViewModel<HttpRepository>) : KSuspendDataRequest<List<MyCar>> {
    override suspend operator fun invoke(): KResponse<List<MyCar>> {

        return  viewModel.repository.myCarList()

    }
}

/**
 * 查询我的车辆列表
 */
suspend fun MyOrderDetailViewModel.myCarListRequest() = repository.myCarList()

//我的车辆列表
suspend fun PaymentViewModel.myCarListRequest(): KResponse<List<MyCar>> {
    return repository.myCarList()
}

private suspend fun PersonalIndexViewModel.myCarListRequest(): KResponse<List<MyCar>> {
    return repository.myCarList()
}

internal suspend fun PersonalPileViewModel.myCarListRequest(): KResponse<List<MyCar>> {
    return repository.myCarList()
}
