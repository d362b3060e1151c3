/*
 * Suspending request that loads charge selection data for one pile and gun, choosing between two
 * repository calls by scene; both receive the same fixed first argument and the test-discount
 * flag.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeSelectRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class ChargeSelectDataRequest(private val self:ChargeSelectionViewModel,private val customScene:String,private val pileCode:String,private val gunCode:String,private val testDiscount:Boolean):suspend (CoroutineScope) -> KResponse<ChargeSelectRsp> {
  /**
   * Example: customScene "1003" calls zChargeSelectData, while any other value, such as "1001",
   * calls chargeSelectData.
   */
  public override suspend fun invoke(it: CoroutineScope): KResponse<ChargeSelectRsp> {
    // Scene "1003" is served by a separate endpoint
    return if (customScene == "1003") self.repository.zChargeSelectData("NE1001", pileCode, gunCode, testDiscount) else self.repository.chargeSelectData("NE1001", pileCode, gunCode, testDiscount)
  }
}
