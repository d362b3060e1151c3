/*
 * Marks a successful push binding in MMKV storage by setting the bound flag and saving the id.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.utils.MMKVHelper
import cn.jpush.android.api.JPushInterface
import com.prilelor.newenergyandroid.CustomApplication

internal class BindJPushSuccess(private val id: String) {
    /**
     * The response string is ignored; only the id given at construction is stored.
     */
    operator fun invoke(succeed: String) {
        MMKVHelper.setJGFlag(true)
        MMKVHelper.setJPushId(id)
    }
}

/**
 * 极光绑定成功
 */
internal class LoginViewModelBindJPushSuccess(
    private val id: String,
    private val viewModel: LoginViewModel
) : (String?) -> Unit {
    /**
     * Resumes push delivery, stores the same flag and id, then posts true so observers of
     * jPushLiveData see the binding succeed.
     */
    override fun invoke(rsp: String?) {
        JPushInterface.resumePush(CustomApplication.inst)
        MMKVHelper.setJGFlag(true)
        MMKVHelper.setJPushId(id)
        viewModel.jPushLiveData.postValue(true)
    }
}
