/*
 * Fetches the charging order list from the view model's repository and returns the wrapped
 * KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingOrder
import com.zhan.mvvm.bean.KResponse

internal class ChargingListRequest(private val model: CommonNaviViewModel) {
    suspend operator fun invoke(): KResponse<List<ChargingOrder>> {
        return model.repository.chargingList()
    }
}
