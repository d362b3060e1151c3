/*
 * Suspending request for discharge selection data that mirrors the charge selection request but
 * always calls one endpoint, passing the fixed first argument, pile, gun and test-discount flag.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeSelectRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class DischargeSelectDataRequest(private val self:ChargeSelectionViewModel,private val pileCode:String,private val gunCode:String,private val testDiscount:Boolean):suspend (CoroutineScope) -> KResponse<ChargeSelectRsp> {
  public override suspend fun invoke(it: CoroutineScope): KResponse<ChargeSelectRsp> {
    return self.repository.dischargeSelectData("NE1001", pileCode, gunCode, testDiscount)
  }
}
