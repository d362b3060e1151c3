/*
 * Sends an immediate-payment request to one of three repository endpoints. The endpoint is chosen
 * by the action type code given at construction.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.zhan.mvvm.bean.KResponse

internal class ImmediatePaymentFetch(
    private val actionType: String?,
    private val model: PayListViewModel,
    private val immediatePaymentRO: ImmediatePaymentRO
) {
    suspend operator fun invoke(): KResponse<ImmediatePaymentBackRO> {
        // Codes "2", "3", "11" and "12" go to the occupy endpoint, and "10" and "13" go to the
        // park endpoint. Any unmatched code, including null, uses the plain immediatePayment call.
        return when (actionType) {
            "2", "3", "11", "12" -> {
                model.repository.occupyImmediatePayment(immediatePaymentRO)
            }

            "10", "13" -> {
                model.repository.parkImmediatePayment(immediatePaymentRO)
            }

            else -> {//0或者其他
                model.repository.immediatePayment(immediatePaymentRO)
            }
        }
    }
}
