/*
 * Suspending request body for the H5 immediate-payment flow. It chooses which repository payment
 * call to make from the request object's integer action type and returns that call's response
 * unchanged. The coroutine scope argument is not used.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class ImmediatePaymentH5Request(val immediatePaymentRO: ImmediatePaymentRO,
                                         val viewModel: PayListViewModel) :
    suspend (CoroutineScope) -> KResponse<ImmediatePaymentBackRO> {
    override suspend fun invoke(scope: CoroutineScope): KResponse<ImmediatePaymentBackRO> {
        // Action types 7, 8 and 10 each have their own endpoint. Any other value, for example 3,
        // falls through to the general immediatePayment call.
        return when (immediatePaymentRO.actionType) {
            7 -> { //租电
                return viewModel.repository.rentPowerPayment(immediatePaymentRO)
            }
            8 -> { //商城支付
                return viewModel.repository.mallOrderToPay(immediatePaymentRO)
            }
            10 -> {
                return viewModel.repository.occupyImmediatePayment(immediatePaymentRO)
            }
            else -> {
                return viewModel.repository.immediatePayment(immediatePaymentRO)
            }
        }

    }
}
