/*
 * Wraps the order code in a ChooseCouponRO and asks the view model's repository for the coupon
 * list, suspending until it answers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.CouponsOptimal
import com.zhan.mvvm.bean.KResponse

suspend fun PaymentViewModel.couponsOptimalListRequest(orderCode: String): KResponse<List<CouponsOptimal>> {
    val ro = ChooseCouponRO(orderCode)
    return repository.getCouponsOptimalList(ro)
}
