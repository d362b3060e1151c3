/*
 * Passes the redisKey from a third-party auth response on to the view model's thirdPartyLogin.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ThirdPartyAuthRsp

private class ThirdPartyAuthSuccessHandler(private val viewModel: LoginViewModel) :
    (ThirdPartyAuthRsp?) -> Unit {
    override fun invoke(userBean: ThirdPartyAuthRsp?) {
        // If the response or its redisKey is null, Kotlin's nullable toString turns it into the
        // text "null".
        viewModel.thirdPartyLogin(userBean?.redisKey.toString())
    }

}
