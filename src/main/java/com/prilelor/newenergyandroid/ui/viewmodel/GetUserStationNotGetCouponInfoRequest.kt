/*
 * Wraps the coupon-detail call for one station as a KSuspendDataRequest: invoking it suspends on
 * the repository with the stationId captured at construction and returns its KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.zhan.mvvm.bean.KResponse

/**
 * FileName: GetUserStationNotGetCouponInfoRequest
 */
internal class GetUserStationNotGetCouponInfoRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val stationId: String
) : KSuspendDataRequest<GetCouponsDetail> {
    override suspend operator fun invoke(): KResponse<GetCouponsDetail> {
        return viewModel.repository.getUserStationNotGetCouponInfo(stationId)
    }
}
