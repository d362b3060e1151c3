/*
 * On a failed personal-info request, logs the parsed error text under the "PersonalInfo" tag and
 * posts null to setPersonaliveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.data.XLogUtils

/**
 * 基本信息请求失败回调
 */
private class PersonalFailureHandler(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val hsError: String = viewModel.parseHttpException(e)
        XLogUtils.insertItem("PersonalInfo", hsError)
        // Observers get null here, the same value that a null success response produces.
        viewModel.setPersonaliveData.postValue(null)
    }

}
