/*
 * Keeps a user-unified request and, when invoked in a coroutine, fetches payment parameters for it
 * through the model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.zhan.mvvm.bean.KResponse

internal class PaymentParamsFetch(
    private val model: PayListViewModel,
    private val userUnifiedRO: UserUnifiedRO
) {
    suspend operator fun invoke(): KResponse<UserUnifiedRsp> =
        model.repository.getPaymentParams(userUnifiedRO)
}
