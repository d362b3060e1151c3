/*
 * Builds the advertising list request for one ad space from fixed arguments and the city code
 * currently chosen in MyLocationManager.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.zhan.mvvm.bean.KResponse

class AdvertisingListCall(
    private val viewModel: ChargingViewModel,
    private val advApaceId: String
) : suspend () -> KResponse<AdDataRsp> {
    override suspend fun invoke(): KResponse<AdDataRsp> {
        // The city code is read each time this runs, not when the object is built, so a city
        // change in between is used.
        return viewModel.repository.advertisingList(
            "NE1001",
            advApaceId,
            1053,
            432,
            MyLocationManager.myChoiceCityCode
        )
    }
}
