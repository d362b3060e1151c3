/*
 * Stores a fetched profile in UserManager and publishes it to userInfoLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.UserInfoRsp

internal class PersonalInfoSuccess(
    private val viewModel: AccountViewModel
) : (UserInfoRsp?) -> Unit {
    override fun invoke(userInfo: UserInfoRsp?) {
        userInfo?.run {
            UserManager.setUserInfo(this)
        }
        // This is posted even when the profile is null, unlike the store above, so observers must
        // handle null.
        viewModel.userInfoLiveData.postValue(userInfo)
    }
}
