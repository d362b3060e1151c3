/*
 * Holds a UserUnifiedRO and, when invoked, forwards it to the repository's storeUserUnified and
 * returns the raw KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.zhan.mvvm.bean.KResponse

class StoreUserUnifiedCall(
    private val viewModel: PayListViewModel,
    private val ro: UserUnifiedRO
) {
    /**
     * Because it is a suspend operator, it can only be invoked from a coroutine or another suspend
     * function.
     */
    suspend operator fun invoke(): KResponse<UserUnifiedRsp?> {
        return viewModel.repository.storeUserUnified(ro)
    }
}
