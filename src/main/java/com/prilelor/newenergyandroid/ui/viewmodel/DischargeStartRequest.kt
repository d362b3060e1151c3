/*
 * Forwards the DischargeRO to repository.dischargeStart and returns its KResponse as is; because
 * it is suspend, it must be called from a coroutine.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeRO
import com.prilelor.newenergyandroid.model.DischargeRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun dischargeStartRequest(viewModel: ChargeSelectionViewModel, dischargeRO: DischargeRO): KResponse<DischargeRsp> = viewModel.repository.dischargeStart(dischargeRO)
