/*
 * Suspending pass-through that sends the UserGetCoupon to repository.getUserStationNotGetCoupon
 * and returns its KResponse<String> unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserGetCoupon
import com.zhan.mvvm.bean.KResponse

internal suspend fun getUserStationNotGetCouponRequest(
    viewModel: ChargeSelectionViewModel,
    userGetCoupon: UserGetCoupon,
): KResponse<String> = viewModel.repository.getUserStationNotGetCoupon(userGetCoupon)
