/*
 * Posts a successfully loaded charge selection response to the view model's LiveData, where
 * observers receive it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeSelectRsp

internal class ChargeSelectDataSuccess(private val self:ChargeSelectionViewModel):Function1<ChargeSelectRsp, Unit> {
  public override fun invoke(it: ChargeSelectRsp): Unit {
    return self.chargeSelectLiveData.postValue(it)
  }
}
