/*
 * Stores a non-null personal-info response in UserManager and logs it as JSON under the
 * "PersonalInfo" tag, then posts the response to setPersonaliveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.data.XLogUtils
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.PersonalRsp

/**
 * 基本信息请求成功回调
 */
private class PersonalSuccessHandler(private val viewModel: LoginViewModel) : (PersonalRsp?) -> Unit {
    override fun invoke(rsp: PersonalRsp?) {
        rsp?.let {
            UserManager.setPersonal(it)
            val jsonStr: String = Gson().toJson(it)
            XLogUtils.insertItem("PersonalInfo", jsonStr)
        }
        // The response is posted even when it is null, so observers see null both here and on
        // failure.
        viewModel.setPersonaliveData.postValue(rsp)
    }
}
