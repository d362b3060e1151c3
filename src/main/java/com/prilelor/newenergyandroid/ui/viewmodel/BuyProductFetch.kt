/*
 * Wraps the buy-product repository call in a suspend operator object, so a coroutine can run it
 * later with the captured request.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BuyProductRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.zhan.mvvm.bean.KResponse

internal class BuyProductFetch(
    private val model: PayListViewModel,
    private val buyProductRO: BuyProductRO
) {
    suspend operator fun invoke(): KResponse<ImmediatePaymentBackRO> =
        model.repository.buyProduct(buyProductRO)
}
