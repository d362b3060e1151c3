/*
 * When invoked from a coroutine, fetches the user profile from the view model's repository as a
 * wrapped UserInfoRsp.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserInfoRsp
import com.zhan.mvvm.bean.KResponse

internal class PersonalInfoRequest(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke(): KResponse<UserInfoRsp> = viewModel.repository.personalInfo()
}
