/*
 * Suspending request that sends a UserUnifiedRO through the repository and returns the wrapped
 * UserUnifiedRsp.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun TestBuyViewModel.userUnifiedCall(ro: UserUnifiedRO): KResponse<UserUnifiedRsp> {
    return repository.userUnified(ro)
}
