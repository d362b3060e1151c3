/*
 * Binds a UserPaymentRO to the view model's repository; call suspends while scanStartTest runs,
 * sends the same request each time and returns its KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.model.UserPaymentRsp
import com.zhan.mvvm.bean.KResponse

internal class ScanStartTestCall(
    private val viewModel: ChargeSelectionViewModel,
    private val userPaymentRO: UserPaymentRO
) {

    suspend fun call(): KResponse<UserPaymentRsp> {
        return viewModel.repository.scanStartTest(userPaymentRO)
    }

}
