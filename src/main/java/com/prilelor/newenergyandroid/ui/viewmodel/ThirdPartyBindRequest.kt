/*
 * Suspending first step of the third-party bind; ThirdPartyBindSuccessHandler passes its response
 * string on to step two.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ThirdPartyBindRO
import com.zhan.mvvm.bean.KResponse

suspend fun AccountViewModel.thirdPartyBindRequest(ro: ThirdPartyBindRO): KResponse<String> {
    return this.repository.thirdPartyBind(ro)
}
