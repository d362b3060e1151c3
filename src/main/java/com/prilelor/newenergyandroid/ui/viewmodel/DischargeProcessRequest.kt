/*
 * Suspending request that fetches discharge process data for a single order code through the
 * repository and returns the response without changing it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class DischargeProcessRequest(private val self:ChargeSelectionViewModel,private val orderCode:String):suspend (CoroutineScope) -> KResponse<DischargeDataRsp> {
  public override suspend fun invoke(it: CoroutineScope): KResponse<DischargeDataRsp> {
    return self.repository.dischargeProcess(orderCode)
  }
}
