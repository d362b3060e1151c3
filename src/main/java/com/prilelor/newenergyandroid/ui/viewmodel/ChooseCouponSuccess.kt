package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.Resource

internal class ChooseCouponSuccess(private val self:ChargeSelectionViewModel):Function1<AvailableCouponRsp, Unit> {
  public override fun invoke(it: AvailableCouponRsp): Unit {
    // Wrapped in a Resource so observers can tell success and failure apart.
    return self.couponsLiveData.postValue(Resource.success(it))
  }
}
