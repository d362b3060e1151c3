package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChooseCouponRO

// The first two constructor parameters keep their defaults
internal suspend fun TestBuyViewModel.requestChooseCoupon(
    stationId: String,
    deviceTestPrice: Double
) = repository.chooseCoupon(
    ChooseCouponRO(
        businessType = "2",
        chooseLink = "1",
        stationId = stationId,
        testAmount = deviceTestPrice,
    )
)
