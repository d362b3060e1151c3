/*
 * Fetches the charging-card balance for the given id through the view model's repository and
 * returns its KResponse directly.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCardBalanceRsp
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.walletInfoRequest(id: String): KResponse<ChargingCardBalanceRsp> {
    return repository.chargingCardBalance(id)
}
