/*
 * Requests the advertising list for the given ad space ID through the repository. The other three
 * arguments are fixed, so only the ad space ID changes between calls.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp
import com.zhan.mvvm.bean.KResponse

suspend fun fetchAdvertisingList(viewModel: DeviceMainViewModel, advApaceId: String): KResponse<AdDataRsp> {
    return viewModel.repository.advertisingList("NE1001", advApaceId, 1053, 432)
}
