/*
 * Suspend request object that carries one UserPaymentRO and, when invoked, sends it through the
 * repository's userPayment, returning the raw KResponse of UserPaymentRsp.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.model.UserPaymentRsp
import com.zhan.mvvm.bean.KResponse

class UserPaymentRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val userPaymentRO: UserPaymentRO
) {
    suspend operator fun invoke(): KResponse<UserPaymentRsp> {
        return viewModel.repository.userPayment(userPaymentRO)
    }
}
