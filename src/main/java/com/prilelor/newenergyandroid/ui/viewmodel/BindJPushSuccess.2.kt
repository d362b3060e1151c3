package com.prilelor.newenergyandroid.ui.viewmodel

import cn.jpush.android.api.JPushInterface
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.utils.MMKVHelper

/**
 * 极光绑定成功
 */
internal class BindJPushSuccess(
    private val id: String,
    private val viewModel: LoginViewModel
) : (String?) -> Unit {
    /**
     * The id saved is the one given at construction, since rsp is never read. Push is resumed and
     * both values are stored before true is posted.
     */
    override fun invoke(rsp: String?) {
        JPushInterface.resumePush(CustomApplication.inst)
        MMKVHelper.setJGFlag(true)
        MMKVHelper.setJPushId(id)
        viewModel.jPushLiveData.postValue(true)
    }
}
