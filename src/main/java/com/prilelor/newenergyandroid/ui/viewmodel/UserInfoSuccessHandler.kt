/*
 * Stores a non-null user-info response in UserManager and logs it as JSON under the "UserInfo"
 * tag. As an object with no view model, it posts no LiveData, and a null response does nothing.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.data.XLogUtils
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.UserInfoRsp

/**
 * 用户信息请求成功回调
 */
private object UserInfoSuccessHandler : (UserInfoRsp?) -> Unit {
    override fun invoke(rsp: UserInfoRsp?) {
        rsp?.let {
            UserManager.setUserInfo(it)
            val jsonStr: String = Gson().toJson(it)
            XLogUtils.insertItem("UserInfo", jsonStr)
        }
    }
}
