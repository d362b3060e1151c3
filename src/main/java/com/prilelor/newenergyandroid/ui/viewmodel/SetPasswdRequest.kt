/*
 * Suspending call that sends a new password through repository.setpassword and returns its
 * KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

suspend fun AccountViewModel.setPasswdRequest(passwd: String): KResponse<String> {
    return this.repository.setpassword(passwd)
}
