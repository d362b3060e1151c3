/*
 * On a failed user-info request, turns the exception into a message and records it under the
 * UserInfo tag.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.data.XLogUtils

internal class LoginViewModelUserInfoOnError(private val viewModel: LoginViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val msg: String = viewModel.parseHttpException(e)
        XLogUtils.insertItem("UserInfo", msg)
    }
}
