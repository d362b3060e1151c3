/*
 * Holds one user-unified request object and, when invoked inside a coroutine, hands it to the view
 * model's repository and returns the raw response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.zhan.mvvm.bean.KResponse

class ChargeSelectionViewModelUserUnifiedRequest(
    private val viewModel: ChargeSelectionViewModel,
    private val userUnifiedRO: UserUnifiedRO,
) {
    suspend fun invoke(): KResponse<UserUnifiedRsp> {
        return viewModel.repository.userUnified(userUnifiedRO)
    }
}
