package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.PersonalPileOrder
import com.zhan.mvvm.bean.KResponse

suspend fun PersonalPileViewModel.orderListRequest(
    deviceId: String,
    page: Int,
    orderType: Int,
    beginTime: String,
    endTime: String
): KResponse<BasePageResponse<PersonalPileOrder>> {
    // Page size is fixed at 10; callers choose only the page, order type and time range.
    return repository.personalPileOrderList(
        deviceId,
        page,
        10,
        orderType,
        beginTime,
        endTime
    )
}
