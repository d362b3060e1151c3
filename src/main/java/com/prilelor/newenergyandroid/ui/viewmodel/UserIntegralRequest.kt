/*
 * Suspends on repository.greenElectricityGetUserIntegral with the caller's activityId and returns
 * its GreenMyRsp KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GreenMyRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun CommonNaviViewModel.userIntegralRequest(
    activityId: String
): KResponse<GreenMyRsp> {
    return repository.greenElectricityGetUserIntegral(activityId)
}
