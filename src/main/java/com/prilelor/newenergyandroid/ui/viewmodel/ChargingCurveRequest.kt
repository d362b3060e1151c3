/*
 * Fetches the charging curve points for one order by delegating straight to the repository's
 * chargingCurveNic call.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.zhan.mvvm.bean.KResponse

internal suspend fun PersonalPileViewModel.chargingCurveRequest(orderCode: String): KResponse<List<ChargingCurveItem>> {
    return repository.chargingCurveNic(orderCode)
}
