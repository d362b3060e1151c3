/*
 * Two suspending coupon queries: one for charge selection, built from a station and a test price,
 * and one for payment, built from an order code alone. Each returns the repository's response
 * unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a fixed business type of "2" and a choose link of "1", together with the caller's station
 * and test amount.
 */
internal class ChooseCouponRequest(private val self:ChargeSelectionViewModel,private val stationId:String,private val deviceTestPrice:Double):suspend (CoroutineScope) -> KResponse<AvailableCouponRsp> {
  public override suspend fun invoke(it: CoroutineScope): KResponse<AvailableCouponRsp> {
    // The first two fields keep their defaults
    return self.repository.chooseCoupon(ChooseCouponRO(businessType = "2", chooseLink = "1", stationId = stationId, testAmount = deviceTestPrice))
  }
}

/**
 * Used by PaymentViewModel; the order code is passed as the first constructor argument of the
 * request object.
 */
internal class PaymentViewModelChooseCouponRequest(private val viewModel: PaymentViewModel, private val orderCode: String) :
    suspend (CoroutineScope) -> KResponse<AvailableCouponRsp> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<AvailableCouponRsp> {
        // Only the order code is set; the remaining fields keep their defaults
        return viewModel.repository.chooseCoupon(ChooseCouponRO(orderCode))
    }
}
