/*
 * Runs the WxLogin call with the captured request object through the view model's repository, so
 * it must be invoked from a coroutine.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.WxLoginRO
import com.zhan.mvvm.bean.KResponse

internal class LoginViewModelWxLoginRequest(private val viewModel: LoginViewModel, private val wxLoginRO: WxLoginRO) {
    suspend operator fun invoke(): KResponse<LoginRsp> {
        return viewModel.repository.wxLogin(wxLoginRO)
    }
}
