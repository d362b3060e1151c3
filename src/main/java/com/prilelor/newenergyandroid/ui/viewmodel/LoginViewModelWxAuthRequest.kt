/*
 * Performs the WxAuth call with the captured request object through the view model's repository
 * and must be invoked from a coroutine.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.WxAuthRO
import com.prilelor.newenergyandroid.model.WxAuthRsp
import com.zhan.mvvm.bean.KResponse

internal class LoginViewModelWxAuthRequest(private val viewModel: LoginViewModel, private val wxAuthRO: WxAuthRO) {
    suspend operator fun invoke(): KResponse<WxAuthRsp> {
        return viewModel.repository.wxAuth(wxAuthRO)
    }
}
