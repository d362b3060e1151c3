/*
 * Posts the fetched card balance straight to chargingCardBalanceRspLiveData without a Resource
 * wrapper, unlike the other success handlers here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingCardBalanceRsp

class WalletInfoSuccessHandler(private val viewModel: RechargeCardListViewModel) : (ChargingCardBalanceRsp) -> Unit {
    override fun invoke(result: ChargingCardBalanceRsp) {
        viewModel.chargingCardBalanceRspLiveData.postValue(result)
    }
}
