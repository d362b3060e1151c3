package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChooseCouponRO

// The first two constructor parameters keep their defaults
internal suspend fun TestBuyViewModel.requestChooseCoupon(
    stationId: String,
    deviceTestPrice: Double
) = repository.chooseCoupon(
    ChooseCouponRO(
        billType = "2",
        shopTypeCode = "1",
        stationCode = stationId,
        billPrice = deviceTestPrice,
    )
)
