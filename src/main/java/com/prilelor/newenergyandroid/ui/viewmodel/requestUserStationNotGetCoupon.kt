/*
 * Passes the UserGetCoupon object straight to the repository and returns its result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserGetCoupon

internal suspend fun TestBuyViewModel.requestUserStationNotGetCoupon(userGetCoupon: UserGetCoupon) =
    repository.getUserStationNotGetCoupon(userGetCoupon)
