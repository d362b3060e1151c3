/*
 * Queries charging state by pile code alone, without an order code, through
 * repository.orderChargingNicNoOrderCode.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderNicChargingNoOrderCodeRsp
import com.zhan.mvvm.bean.KResponse

suspend fun PersonalPileViewModel.orderChargingNicNoOrderCodeRequest(pileCode: String): KResponse<OrderNicChargingNoOrderCodeRsp> {
    return repository.orderChargingNicNoOrderCode(pileCode)
}
