/*
 * Posts a received GetCouponsDetail as a success Resource to getCouponInfoLiveData, the same
 * LiveData that GetUserStationNotGetCouponInfoFailure fills on error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.Resource

/**
 * FileName: GetUserStationNotGetCouponInfoSuccess
 */
internal class GetUserStationNotGetCouponInfoSuccess(
    private val viewModel: ChargeSelectionViewModel
) : (GetCouponsDetail) -> Unit {
    override fun invoke(rsp: GetCouponsDetail) {
        viewModel.getCouponInfoLiveData.postValue(
            Resource.Companion.success(rsp)
        )
    }
}
