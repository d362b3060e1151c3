/*
 * Three success handlers, one for each view model, each wrapping the available coupon response in
 * a success Resource and posting it to that model's couponsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.Resource

internal class ChooseCouponSuccess(private val self:ChargeSelectionViewModel):Function1<AvailableCouponRsp, Unit> {
  public override fun invoke(it: AvailableCouponRsp): Unit {
    return self.couponsLiveData.postValue(Resource.success(it))
  }
}

internal class PaymentViewModelChooseCouponSuccess(private val viewModel: PaymentViewModel) :
    (AvailableCouponRsp) -> Unit {
    override fun invoke(result: AvailableCouponRsp) {
        // postValue can be called from a background thread; observers on the main thread receive
        // the latest posted value.
        viewModel.couponsLiveData.postValue(Resource.success(result))
    }
}

/**
 * Private, so it can be used only inside this file.
 */
private class TestBuyViewModelChooseCouponSuccess(
    private val model: TestBuyViewModel
) : (AvailableCouponRsp) -> Unit {
    override fun invoke(rsp: AvailableCouponRsp) {
        model.couponsLiveData.postValue(Resource.success(rsp))
    }
}
