/*
 * Queries the repository by station id, suspending the calling coroutine.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal suspend fun TestBuyViewModel.requestUserStationNotGetCouponInfo(stationId: String) =
    repository.getUserStationNotGetCouponInfo(stationId)
